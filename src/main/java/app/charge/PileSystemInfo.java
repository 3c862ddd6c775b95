package app.charge;

/** A pile's system settings as read from and written back to it. */
public interface PileSystemInfo {
}
