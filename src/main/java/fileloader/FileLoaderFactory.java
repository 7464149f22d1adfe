package fileloader;

import app.support.z_2;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import y.h_2;
import y.j_2;

public final class FileLoaderFactory implements j_2<File, File> {
	@Override
	public final boolean a(@NonNull File model, @NonNull h_2 options) throws IOException {
		// Returns true for every file.
		return true;
	}

	@Override
	public final z_2<File> b(@NonNull File model,
										   int width,
										   int height, 
										   @NonNull h_2 options) throws IOException {

		// width, height and options are ignored; the fetcher holds the model file itself.
		return new FileFetcher(model);
	}
}
