/*
 * Holds a grid of bytes stored as rows and indexed [y][x]. The width and height constructor builds
 * that grid as type 0; the no-argument one holds a 16-slot Object array as type 1, and get, set
 * and setBoolean cast bits to byte[][], so they work on type 0 only. toString draws each cell as "
 * 0", " 1" or two spaces, one row per line.
 */
package matrix;

public final class ByteMatrix {
	// 0: byte行列, 1: Object配列
	public final int type;
	public Object[] bits;
	public int width;
	public int height;
	public ByteMatrix() {
		type = 1;
		bits = new Object[16];
	}
	public ByteMatrix(int width, int height) {
		type = 0;
		bits = new byte[height][width];
		this.width = width;
		this.height = height;
	}
	public byte get(int x, int y) {
		return ((byte[][]) bits)[y][x];
	}
	public void set(int x, int y, int value) {
		((byte[][]) bits)[y][x] = (byte) value;
	}
	public void setBoolean(int x, int y, boolean value) {
		((byte[][]) bits)[y][x] = (byte) (value ? 1 : 0);
	}
	@Override
	public String toString() {
		switch (type) {
			case 0: {
				final StringBuilder result = new StringBuilder(2 * width * height + 2);
				for (int y = 0; y < height; ++y) {
					byte[] bitsY = ((byte[][]) bits)[y];
					for (int x = 0; x < width; ++x) {
						switch (bitsY[x]) {
							case 0:
								result.append(" 0");
								break;
							case 1:
								result.append(" 1");
								break;
							default:
								result.append("  ");
						}
					}
					result.append('\n');
				}
				return result.toString();
			}
			default:
				return super.toString();
		}
	}
}
