import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text file from the classpath, dir + name + ext, and hands it out line by line.
 */
public class filereadme {
	// Past the last line readLine returns this very instance; no line of a text file holds it.
	static final String END = "\0";
	String dir, ext;
	String[] line = {};
	int index = 0;

	public filereadme(String dir, String ext) {
		this.dir = dir;
		this.ext = ext;
	}

	public void openFile(String name) {
		line = new String[0];
		index = 0;
		InputStream in = getClass().getClassLoader().getResourceAsStream(dir + name + ext);
		if (in == null) {
			System.out.println(" file is none :" + dir + name + ext);
			return;
		}
		try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			line = br.lines().toArray(String[]::new);
		} catch (IOException e) {
			System.out.println("File Error!\n" + e);
		}
	}

	public int getIndexMax() {
		return line.length;
	}

	public String readLine() {
		return index < line.length ? line[index++] : END;
	}

	public String getEnd() {
		return END;
	}
}
