/*
 * Holds per-vehicle flags that say whether a remote command was sent recently enough to still
 * count as pending. Each older command has a status field and a start-time field. Its is-method
 * reports true only while the status is 0 and no more than 3000 ms have passed since the start
 * time. Once that window has passed, the query itself resets the pair to 1 and 0 and returns
 * false. Newer commands keep the same pair in two EnumMaps keyed by ControlType, written through
 * setControlStatus and read through isControlling, which sends the two deicing types to the
 * field-based methods.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class XHttpControlStatus {

    /**
     * Passed to each PatchProxy.proxy call below; whenever that call reports isSupported, its
     * result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every field starts at 0, so a fresh instance has status 0 with start time 0. The first
     * is-query then sees far more than 3000 ms elapsed, resets the pair and returns false.
     */
    private int openDeicingStatus; // 0 请求中 1 成功了
    private long openDeicingStartTime;
    private int closeDeicingStatus; // 0 请求中 1 成功了
    private long closeDeicingStartTime;
    private int openAcControlStatus; // 0 请求中 1 成功了
    private long openAcControlStartTime;
    private int closeAcControlStatus; // 0 请求中 1 成功了
    private long closeAcControlStartTime;
    private int openWindowControlStatus; // 0 请求中 1 成功了
    private long openWindowControlStartTime;
    private int lockControlStatus; // 0 请求中 1 成功了
    private long lockControlStartTime;
    private int unLockControlStatus; // 0 请求中 1 成功了
    private long unLockControlStartTime;

    public boolean isCloseAc() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023029, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        long currentTime = System.currentTimeMillis();
        // Worked example with a start time of 10,000 ms: a query at 12,500 gives 2,500 and returns
        // true. At 13,000 the gap is exactly 3000, not above it, so the result is still true. At
        // 13,001 the pair is reset to 1 and 0 and false is returned. A status other than 0 returns
        // false and changes nothing.
        if (closeAcControlStatus == 0) {
            if ((currentTime - closeAcControlStartTime) > 3000) {
                closeAcControlStatus = 1;
                closeAcControlStartTime = 0;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for the close-deicing pair, which setControlStatus(CLOSE_DEICING, ...) also writes
     * and isControlling(CLOSE_DEICING) reads through this method.
     */
    public boolean isCloseDeicing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023027, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        long currentTime = System.currentTimeMillis();
        if (closeDeicingStatus == 0) {
            if ((currentTime - closeDeicingStartTime) > 3000) {
                closeDeicingStatus = 1;
                closeDeicingStartTime = 0;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for the lock pair. No ControlType maps to it, so it is read only through this
     * method.
     */
    public boolean isLockControl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023032, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        long currentTime = System.currentTimeMillis();
        if (lockControlStatus == 0) {
            if ((currentTime - lockControlStartTime) > 3000) {
                lockControlStatus = 1;
                lockControlStartTime = 0;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * The open-AC pair. A successful close in XHttpCloseAcControl sets its status to 1 and its
     * start time to 0, so this returns false right after that.
     */
    public boolean isOpenAc() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023030, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        long currentTime = System.currentTimeMillis();
        if (openAcControlStatus == 0) {
            if ((currentTime - openAcControlStartTime) > 3000) {
                openAcControlStatus = 1;
                openAcControlStartTime = 0;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for the open-deicing pair, which setControlStatus(OPEN_DEICING, ...) also writes
     * and isControlling(OPEN_DEICING) reads through this method.
     */
    public boolean isOpenDeicing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023028, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        long currentTime = System.currentTimeMillis();
        if (openDeicingStatus == 0) {
            if ((currentTime - openDeicingStartTime) > 3000) {
                openDeicingStatus = 1;
                openDeicingStartTime = 0;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for the open-window pair; no ControlType maps to it.
     */
    public boolean isOpenWindow() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023031, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        long currentTime = System.currentTimeMillis();
        if (openWindowControlStatus == 0) {
            if ((currentTime - openWindowControlStartTime) > 3000) {
                openWindowControlStatus = 1;
                openWindowControlStartTime = 0;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Same 3000 ms rule for the unlock pair.
     */
    public boolean isUnLockControl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023033, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        long currentTime = System.currentTimeMillis();
        if (unLockControlStatus == 0) {
            if ((currentTime - unLockControlStartTime) > 3000) {
                unLockControlStatus = 1;
                unLockControlStartTime = 0;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * isCloseAc compares this value with System.currentTimeMillis(), so it must be epoch
     * milliseconds for the window to be 3000 ms.
     */
    public void setCloseAcControlStartTime(long closeAcControlStartTime) {
        this.closeAcControlStartTime = closeAcControlStartTime;
    }

    /**
     * Only 0 makes isCloseAc look at the start time; any other value reads as not pending.
     */
    public void setCloseAcControlStatus(int closeAcControlStatus) {
        this.closeAcControlStatus = closeAcControlStatus;
    }

    public void setCloseDeicingStartTime(long closeDeicingStartTime) {
        this.closeDeicingStartTime = closeDeicingStartTime;
    }

    public void setCloseDeicingStatus(int closeDeicingStatus) {
        this.closeDeicingStatus = closeDeicingStatus;
    }

    public void setLockControlStartTime(long lockControlStartTime) {
        this.lockControlStartTime = lockControlStartTime;
    }

    public void setLockControlStatus(int lockControlStatus) {
        this.lockControlStatus = lockControlStatus;
    }

    public void setOpenAcControlStartTime(long openAcControlStartTime) {
        this.openAcControlStartTime = openAcControlStartTime;
    }

    public void setOpenAcControlStatus(int openAcControlStatus) {
        this.openAcControlStatus = openAcControlStatus;
    }

    public void setOpenDeicingStartTime(long openDeicingStartTime) {
        this.openDeicingStartTime = openDeicingStartTime;
    }

    public void setOpenDeicingStatus(int openDeicingStatus) {
        this.openDeicingStatus = openDeicingStatus;
    }

    public void setOpenWindowControlStartTime(long openWindowControlStartTime) {
        this.openWindowControlStartTime = openWindowControlStartTime;
    }

    public void setOpenWindowControlStatus(int openWindowControlStatus) {
        this.openWindowControlStatus = openWindowControlStatus;
    }

    public void setUnLockControlStartTime(long unLockControlStartTime) {
        this.unLockControlStartTime = unLockControlStartTime;
    }

    public void setUnLockControlStatus(int unLockControlStatus) {
        this.unLockControlStatus = unLockControlStatus;
    }

    /**
     * Commands whose pending state is kept by type (the newer controls set and check them through
     * setControlStatus / isControlling).
     */
    public enum ControlType {
        OPEN_AC_FAST_HEAF, CLOSE_AC_FAST_HEAF, OPEN_DEICING, CLOSE_DEICING, OPEN_FRUNK, CLOSE_FRUNK,
        OPEN_L_SLIDE, CLOSE_L_SLIDE, OPEN_R_SLIDE, CLOSE_R_SLIDE, OPEN_WHEEL_HEATING, CLOSE_WHEEL_HEATING
    }

    /**
     * A type with no entry counts as not pending, and isControlling returns false for it without
     * adding an entry.
     */
    private final java.util.EnumMap<ControlType, Integer> typeStatus = new java.util.EnumMap<>(ControlType.class); // 0 请求中 1 成功了
    /**
     * A missing start time is read as 0 in isControlling, which counts as long past and so ends
     * the pending state.
     */
    private final java.util.EnumMap<ControlType, Long> typeStartTime = new java.util.EnumMap<>(ControlType.class);

    /**
     * The two deicing types also write their own fields, so that isOpenDeicing and isCloseDeicing,
     * which isControlling calls for them, see the new values. Every type, the deicing types
     * included, is also stored in the maps.
     */
    public void setControlStatus(ControlType type, int status, long startTime) {
        if (type == ControlType.OPEN_DEICING) {
            openDeicingStatus = status;
            openDeicingStartTime = startTime;
        } else if (type == ControlType.CLOSE_DEICING) {
            closeDeicingStatus = status;
            closeDeicingStartTime = startTime;
        }
        typeStatus.put(type, status);
        typeStartTime.put(type, startTime);
    }

    /** Same rule as isOpenAc and the others: pending (0) counts for 3 seconds from its start time. */
    public boolean isControlling(ControlType type) {
        // For the deicing types the answer comes from the field pair, so a value set through the
        // plain deicing setters is seen here too.
        if (type == ControlType.OPEN_DEICING) {
            return isOpenDeicing();
        }
        if (type == ControlType.CLOSE_DEICING) {
            return isCloseDeicing();
        }
        Integer status = typeStatus.get(type);
        // status is unboxed only after the null check. A stored status other than 0 returns false
        // without touching the start time.
        if (status == null || status != 0) {
            return false;
        }
        Long start = typeStartTime.get(type);
        // Same boundary as the field methods: exactly 3000 ms after the start still counts as
        // pending. Beyond that the entry is reset to 1 and 0, and false is returned.
        if (System.currentTimeMillis() - (start == null ? 0L : start) > 3000) {
            typeStatus.put(type, 1);
            typeStartTime.put(type, 0L);
            return false;
        }
        return true;
    }

    /**
     * These wrappers only name the type. For example, isOpenFrunk is true after
     * setControlStatus(OPEN_FRUNK, 0, now) until more than 3000 ms have passed.
     */
    public boolean isOpenFrunk() {
        return isControlling(ControlType.OPEN_FRUNK);
    }

    public boolean isCloseFrunk() {
        return isControlling(ControlType.CLOSE_FRUNK);
    }

    public boolean isOpenLSlide() {
        return isControlling(ControlType.OPEN_L_SLIDE);
    }

    public boolean isCloseLSlide() {
        return isControlling(ControlType.CLOSE_L_SLIDE);
    }

    public boolean isOpenRSlide() {
        return isControlling(ControlType.OPEN_R_SLIDE);
    }

    public boolean isCloseRSlide() {
        return isControlling(ControlType.CLOSE_R_SLIDE);
    }
}
