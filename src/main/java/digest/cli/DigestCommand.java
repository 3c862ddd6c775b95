package digest.cli;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.codec.digest.MessageDigestAlgorithms;

/**
 * This CLI tool mimics the features of common digest CLI tools like md5sum and sha1sum.
 * <p>
 * Usage:
 * <pre>
 * java digest.cli.DigestCommand * file1.ext file2.ext
 * </pre>
 * The algorithm can be either a built-in algorithm or one supported by a Provider;
 * ALL or * uses every available algorithm.
 */
public class DigestCommand {

	private final String algorithm;

	private final String[] args;

	private final String[] files;

	/**
	 * Creates a new instance parsing the given command line arguments
	 *
	 * @param args
	 *            Command line arguments
	 */
	private DigestCommand(final String[] args) {
		// args[0] is always the algorithm; every later argument is a file, a directory or a
		// literal string.
		if (args == null) {
			throw new IllegalArgumentException("args");
		}
		if (args.length == 0) {
			throw new IllegalArgumentException(
				String.format("Usage: java %s [algorithm] [FILE|DIRECTORY|string] ...", DigestCommand.class.getName()));
		}
		this.args = args;
		this.algorithm = args[0];
		if (args.length > 1) {
			this.files = new String[args.length - 1];
			System.arraycopy(args, 1, this.files, 0, this.files.length);
		} else {
			// A null files array means digestFiles reads standard input instead.
			this.files = null;
		}
	}

	/**
	 * Main program.
	 *
	 * @param args
	 *            Command line arguments
	 * @throws IOException
	 *             If an I/O error occurs
	 */
	public static void main(final String[] args) throws IOException {
		new DigestCommand(args).digestArgs();
	}

	private void printDigest(final String prefix, final byte[] digest) {
		printDigestLine(prefix, digest, null);
	}

	private void printDigestLine(final String prefix, final byte[] digest, final String display) {
		// Two spaces separate the digest from the name, as in md5sum output; lines without a name
		// end at the digest.
		System.out.println(prefix + Hex.encodeHexString(digest) + (display != null ? "  " + display : ""));
	}

	/**
	 * Calculates digests for the arguments given to the program.
	 *
	 * @throws IOException
	 *             If an I/O error occurs
	 */
	private void digestArgs() throws IOException {
		// "ALL" matches in any case, but the wildcard form must be exactly "*".
		if (this.algorithm.equalsIgnoreCase("ALL") || this.algorithm.equals("*")) {
			final String[] names = MessageDigestAlgorithms.values();
			digestNames(names);
		} else {
			// The exact name is tried first with a null default. If it is not found, the
			// upper-cased name is tried, and that lookup fails rather than returning null.
			final MessageDigest messageDigest = DigestUtils.getDigest(this.algorithm, null);
			if (messageDigest != null) {
				digestFiles("", messageDigest);
			} else {
				digestFiles("", DigestUtils.getDigest(this.algorithm.toUpperCase(Locale.ROOT)));
			}
		}
	}

	private void digestString(final String line, final String algorithm) throws IOException {
		digestFiles(line, DigestUtils.getDigest(algorithm));
	}

	/**
	 * The same MessageDigest serves every input; each digest() call resets it, so one input's
	 * bytes never leak into the next.
	 */
	private void digestFiles(final String prefix, final MessageDigest messageDigest) throws IOException {
		if (this.files == null) {
			printDigest(prefix, DigestUtils.digest(messageDigest, System.in));
			return;
		}
		for (final String file : this.files) {
			final File f = new File(file);
			if (f.isFile()) {
				printDigestLine(prefix, DigestUtils.digest(messageDigest, f), file);
			} else if (f.isDirectory()) {
				// listFiles() returns null on an I/O error; such a directory is skipped silently.
				final File[] listFiles = f.listFiles();
				if (listFiles != null) {
					digestDirectory(prefix, messageDigest, listFiles);
				}
			} else {
				// An argument that is neither a file nor a directory is hashed as text. Its bytes
				// use the platform default charset, so results can differ across machines.
				printDigest(prefix, DigestUtils.digest(messageDigest, file.getBytes(Charset.defaultCharset())));
			}
		}
	}

	/**
	 * Only direct regular files are hashed; subdirectories are not descended into. Output shows
	 * the bare file name, not its path.
	 */
	private void digestDirectory(final String prefix, final MessageDigest messageDigest, final File[] files)
		throws IOException {
		for (final File file : files) {
			if (file.isFile()) {
				printDigestLine(prefix, DigestUtils.digest(messageDigest, file), file.getName());
			}
		}
	}

	private void digestNames(final String[] names) throws IOException {
		for (final String name : names) {
			if (DigestUtils.isAvailable(name)) {
				// Each output line is prefixed with the algorithm name and a space, for example
				// "MD5 ".
				final String line = name + " ";
				digestString(line, name);
			}
		}
	}

	@Override
	public String toString() {
		return String.format("%s %s", super.toString(), Arrays.toString(this.args));
	}

}
