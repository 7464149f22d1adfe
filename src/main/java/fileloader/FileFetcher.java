/*
 * Wraps one non-null File as a Glide Resource. get hands back that file, getSize reports 1, and
 * recycle releases nothing.
 */
package fileloader;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class FileFetcher implements Resource<File> {
	public final File file;

	public FileFetcher(File file) {
		Preconditions.checkNotNull(file);
		this.file = file;
	}

	@Override
	public final Class<File> getResourceClass() {
		// Reports the file object's runtime class, which may be a File subclass.
		return (Class<File>) file.getClass();
	}
	@Override
	public final File get() {
		return file;
	}
	@Override
	public final int getSize() {
		return 1;
	}

	@Override
	public final void recycle() {

	}
}
