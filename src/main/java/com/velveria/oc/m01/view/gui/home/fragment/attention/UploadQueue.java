/*
 * Singly linked first-in first-out queue of upload records: add appends a new node at the tail,
 * poll detaches the head, and count tracks the length that size returns.
 */
package com.velveria.oc.m01.view.gui.home.fragment.attention;

import com.jalsania.data.bean.UpLoadBean;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 链表实现队列的添加和删除
 *
 */
public class UploadQueue {
    public static ChangeQuickRedirect changeQuickRedirect;
    UploadNode tail = null;
    UploadNode head = null;
    private int count;
    private int capacity;

    /**
     * 清空
     */
    public void clear() {
        // Resets both links and the counter together, because isEmpty reads head while size reads
        // count.
        if (head != null) {
            head = null;
        }
        if (tail != null) {
            tail = null;
        }
        count = 0;
    }

    /**
     * 出队
     */
    public UploadNode poll() {
        UploadNode temp;
        if (head == null) {
            return null;
        }
        if (head == tail) {
            temp = head;
            tail = null;
            head = null;
            count = 0;
            temp.index = 0;
            return temp;
        }
        temp = head;
        head = head.next;
        --count;
        // The removed node's index is set to the count left after removal, e.g. polling from three
        // nodes returns index 2; the node's next link is left as it was.
        temp.index = count;
        return temp;
    }

    /**
     * 添加
     *
     * @param obj
     */
    public void add(UpLoadBean obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5008745, new Class[]{UpLoadBean.class}, Void.TYPE).isSupported) {
            return;
        }
        UploadNode p;
        // The first node becomes both head and tail; later nodes are linked after the current
        // tail.
        if (tail == null && head == null) {
            tail = new UploadNode(obj);
            head = tail;
        } else {
            p = new UploadNode(obj);
            tail.next = p;
            tail = p;
        }
        ++count;
    }

    /**
     * 队列的大小
     */
    public int size() {
        return count;
    }

    /**
     * 队列是否为空
     */
    public boolean isEmpty() {
        return head == null;
    }
}
