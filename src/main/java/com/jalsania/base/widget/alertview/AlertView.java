package com.jalsania.base.widget.alertview;

/**
 * The base layer's alert overlay. The base activities only hold a reference to one; nothing of it
 * is called yet.
 */
public class AlertView {
}
