package app.server.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

// Reports a fixed length as available, the size of the served byte range
public final class SizedFileInputStream extends FileInputStream {
  public final File file;
  public final long length;

  @Override
  public int available() {
    return (int)this.length;
  }

  public SizedFileInputStream(long length, File file, File source) throws FileNotFoundException {
    super(source);
    this.length = length;
    this.file = file;
  }
}
