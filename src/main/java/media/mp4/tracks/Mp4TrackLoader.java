/*
 * Builds a d_2 movie from an MP4 source by taking each f1_2 track listed under the file's T() box
 * and adding it to the movie as either a b_2 or an authoring e_2, depending on the track's
 * protection scheme. buildMovieFromPath wraps a File in g_2 and delegates to buildMovieFromSource.
 * Any IOException is passed to the caller.
 */
package media.mp4.tracks;

import com.coremedia.iso.boxes.f1_2;
import com.coremedia.iso.boxes.x0_2;
import com.coremedia.iso.f_2;
import com.googlecode.mp4parser.authoring.b_2;
import com.googlecode.mp4parser.authoring.d_2;
import com.googlecode.mp4parser.e_2;
import com.googlecode.mp4parser.g_2;
import com.googlecode.mp4parser.util.m_2;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class Mp4TrackLoader {

    public static d_2 buildMovieFromSource(e_2 source) throws IOException {

        f_2 isoFile = new f_2(source);

        List<f1_2> tracks = isoFile.T().c(f1_2.class);
        d_2 movie = new d_2();

        for (f1_2 track : tracks) {
            // tracks with a "cenc" or "cbc1" protection scheme are loaded as encrypted tracks
            x0_2 encryptionBox = m_2.e(track, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schm[0]");
            // A missing box (null) and any other scheme both take the plain branch, and the null
            // check must come first because t() is called on the box.
            if (encryptionBox != null && (encryptionBox.t().equals("cenc") || encryptionBox.t().equals("cbc1"))) {
                // Each track name is the source's toString plus the track's V().A() value in
                // brackets, so "in.mp4" and 2 give "in.mp4[2]".
                b_2 encTrack = new b_2(source.toString() + "[" + track.V().A() + "]", track);
                movie.a(encTrack);
            } else {
                com.googlecode.mp4parser.authoring.e_2 cTrack = new com.googlecode.mp4parser.authoring.e_2(source.toString() + "[" + track.V().A() + "]", track);
                movie.a(cTrack);
            }
        }
        movie.h(isoFile.T().Q().w());
        return movie;
    }

    public static d_2 buildMovieFromPath(String basePath) throws IOException {
        return buildMovieFromSource(new g_2(new File(basePath)));
    }

}
