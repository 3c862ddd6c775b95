// Stand-in for TickSeekBar (com.github.warkiz:TickSeekBar), not served: what a drag reports.
package com.warkiz.tickseekbar;

public class SeekParams {
    public final TickSeekBar seekBar;
    /** The value under the thumb. */
    public int progress;
    public float progressFloat;
    /** The tick the thumb is at (0 = the first). */
    public int thumbPosition;
    public boolean fromUser;

    SeekParams(TickSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
