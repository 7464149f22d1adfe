// Stand-in for ExoPlayer's download service as the app's build renamed it (ExoPlayer is served,
// but notifyDownloads and the service's download-manager helper are private there, so they can't
// be named): only the members dispatch.DispatchRunnable uses. With no download service running
// here, nothing is shown for the downloads.
package o3;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;

import java.util.List;

public class k_2 {
    public void notifyDownloads(List<Download> downloads) {
    }

    /** The helper that ties the service to its download manager (b). */
    public static class a_2 {
        public final DownloadManager b;

        public a_2(DownloadManager downloadManager) {
            this.b = downloadManager;
        }
    }
}
