/*
 * Empty marker interface that carries the v_2 annotation.
 */
package spannable;

import com.google.android.exoplayer2.util.v_2;

@v_2
public interface ExperimentalMarker {
}
