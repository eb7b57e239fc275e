/*
 * A BitsetTable with ten entries whose code depends only on the index.
 */
package unnamed;

public final class CodeTable extends BitsetTable {
    public CodeTable(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, boolean enabled) {
        super(first, second, third, fourth, fifth, sixth, seventh, enabled);
    }

    @Override
    public final int getCode(int i) {
        // Index 8 yields 156, while index 9 yields 155.
        return i <= 8 ? 156 : 155;
    }

    @Override
    public final int getCount() {
        return 10;
    }
}
