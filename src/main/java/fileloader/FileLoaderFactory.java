/*
 * A Glide decoder from File to File that accepts every model. It wraps the model unchanged in a
 * FileFetcher and ignores width, height and options.
 */
package fileloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

public final class FileLoaderFactory implements ResourceDecoder<File, File> {
	@Override
	public final boolean handles(@NonNull File model, @NonNull Options options) throws IOException {
		// Returns true for every file and option set, so this decoder never declines a model.
		return true;
	}

	@Override
	public final Resource<File> decode(@NonNull File model,
										   int width,
										   int height, 
										   @NonNull Options options) throws IOException {

		return new FileFetcher(model);
	}
}
