/*
 * Sudoku's toJSON just calls solve, so both return the same JSON.
 */
package sudoku;

public interface SudokuInterface {
    String solve();
    String toJSON();

}
