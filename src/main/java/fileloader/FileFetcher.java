package fileloader;

import app.support.z_2;

import java.io.File;

import t0.l_2;

public final class FileFetcher implements z_2<File> {
	public final File file;

	public FileFetcher(File file) {
		l_2.b(file);
		this.file = file;
	}

	@Override
	public final Class<File> a() {
		// Runtime class of the file, cast to Class<File>.
		return (Class<File>) file.getClass();
	}
	@Override
	public final File get() {
		return file;
	}
	@Override
	public final int getSize() {
		// Fixed at 1 for every file.
		return 1;
	}

	/**
	 * Nothing to release; only a reference is held.
	 */
	@Override
	public final void recycle() {

	}
}
