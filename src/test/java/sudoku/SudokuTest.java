/*
 * Tests for the Sudoku solver, from the printed output of Main down to the single-block rules.
 * Grid tests build a Sudoku from an int[][] where 0 marks an empty cell, go through solveToJSON,
 * and then check both the JSON text and isValid. Grids that contain a repeated number, or that
 * cannot be finished, must give "[]" and isValid false. The Block tests call solver1, solver2 and
 * searchDuplicateNumberInBlock directly on nine hand-built Cells.
 */
package sudoku;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.junit.jupiter.api.Test;

class SudokuTest {
    // solveSudoku loops while its passes solve cells, so a broken rule could hang instead of fail.
    private static final Duration LIMIT = Duration.ofSeconds(10);

    /**
     * Blocks must be built from the grid before toJSON runs, so conversion happens first and
     * untimed, and only toJSON runs under LIMIT.
     */
    private static String solveToJSON(Sudoku sudoku) {
        sudoku.convert2DArrayToBlocks();
        return assertTimeoutPreemptively(LIMIT, sudoku::toJSON);
    }

    // The program

    @Test
    void mainPrintsSolvedBuiltInPuzzleWithBoxSeparators() {
        // The real stream is kept and restored in finally, so a failing or timed-out main cannot
        // leave later tests writing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on so that every println reaches the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            assertTimeoutPreemptively(LIMIT, () -> Main.main(new String[0]));
        } finally {
            System.setOut(out);
        }
        List<String> lines = printed.toString().lines().collect(Collectors.toList());
        List<String> rows = List.of("832157496", "745396218", "196284753", "378415962", "429763185",
                "561928374", "984672531", "257831649", "613549827");
        // Thirteen lines are nine digit rows plus four dash lines: one above the grid, one after
        // every third row, and one at the end, at indexes 0, 4, 8 and 12.
        assertEquals(13, lines.size());
        for (int i = 0; i < 13; i++) {
            if (i % 4 == 0) {
                assertTrue(lines.get(i).matches("-+"), lines.get(i));
            } else {
                // i - 1 - i / 4 skips the dash lines before i, so i = 5 gives row 3 and i = 11
                // gives row 8; stripping non-digits drops box bars and spaces.
                assertEquals(rows.get(i - 1 - i / 4), lines.get(i).replaceAll("\\D", ""));
            }
        }
    }

    // A caller's own grid

    @Test
    void callerGridIsSolvedAsJSONRows() {
        int[][] puzzle = {{5, 3, 0, 0, 7, 0, 0, 0, 0}, {6, 0, 0, 1, 9, 5, 0, 0, 0}, {0, 9, 8, 0, 0, 0, 0, 6, 0},
                {8, 0, 0, 0, 6, 0, 0, 0, 3}, {4, 0, 0, 8, 0, 3, 0, 0, 1}, {7, 0, 0, 0, 2, 0, 0, 0, 6},
                {0, 6, 0, 0, 0, 0, 2, 8, 0}, {0, 0, 0, 4, 1, 9, 0, 0, 5}, {0, 0, 0, 0, 8, 0, 0, 7, 9}};
        String[] solution = {"534678912", "672195348", "198342567", "859761423", "426853791", "713924856",
                "961537284", "287419635", "345286179"};
        Sudoku sudoku = new Sudoku(puzzle);
        JSONArray rows = new JSONArray(solveToJSON(sudoku));

        assertEquals(9, rows.length());
        for (int i = 0; i < 9; i++) {
            JSONArray row = rows.getJSONArray(i);
            assertEquals(9, row.length());
            for (int j = 0; j < 9; j++) {
                // A solved cell's "value" is its list of remaining possibilities, so it prints as
                // one number in brackets, such as "[5]".
                assertEquals("[" + solution[i].charAt(j) + "]", row.getJSONObject(j).get("value").toString());
            }
        }
        assertTrue(sudoku.isValid);
    }

    // A grid with a repeated number

    @Test
    void repeatedNumberGivesInvalidAndEmptyArray() {
        // Row 0 starts with two 8s.
        int[][] puzzle = {{8, 8, 0, 1, 0, 0, 0, 9, 0}, {0, 0, 5, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0, 7, 5, 3},
                {3, 0, 8, 0, 0, 0, 0, 0, 0}, {4, 0, 0, 0, 6, 3, 0, 8, 5}, {5, 6, 0, 0, 2, 8, 3, 7, 0},
                {9, 0, 4, 0, 0, 2, 0, 0, 1}, {2, 5, 0, 0, 0, 0, 6, 0, 0}, {6, 0, 0, 0, 0, 9, 8, 0, 0}};
        Sudoku sudoku = new Sudoku(puzzle);

        assertEquals("[]", solveToJSON(sudoku));
        assertFalse(sudoku.isValid);
    }

    @Test
    void searchDuplicateNumberInBlockFindsTwoSolvedCellsWithSameNumber() {
        Cell[] distinct = new Cell[9];
        for (int i = 0; i < 9; i++) {
            distinct[i] = new Cell(i + 1);
        }
        assertFalse(new Block(distinct).searchDuplicateNumberInBlock());

        // clone copies only the array, so the Cells are shared; index 8 becomes a second 4,
        // matching distinct[3].
        Cell[] repeated = distinct.clone();
        repeated[8] = new Cell(4);
        assertTrue(new Block(repeated).searchDuplicateNumberInBlock());
    }

    // A grid the two rules cannot finish

    @Test
    void unfinishedGridGivesInvalidAndEmptyArray() {
        // All 81 cells are 0, so no rule has a solved number to work from.
        Sudoku sudoku = new Sudoku(new int[9][9]);

        assertEquals("[]", solveToJSON(sudoku));
        assertFalse(sudoku.isValid);
    }

    // The rules

    private static Cell[] emptyCells() {
        Cell[] cells = new Cell[9];
        for (int i = 0; i < 9; i++) {
            cells[i] = new Cell(0);
        }
        return cells;
    }

    @Test
    void solver1TakesSolvedNumberOutOfOtherCells() {
        Cell[] cells = emptyCells();
        // One solved 3 is placed in the middle of eight Cells that each start with 1 to 9.
        cells[4] = new Cell(3);
        new Block(cells).solver1();

        assertEquals("[3]", cells[4].toString());
        for (int i = 0; i < 9; i++) {
            if (i != 4) {
                assertEquals("[1, 2, 4, 5, 6, 7, 8, 9]", cells[i].toString());
            }
        }
    }

    @Test
    void solver2NarrowsCellToNumberThatFitsOnlyThere() {
        Cell[] cells = emptyCells();
        for (int i = 1; i < 9; i++) {
            // After this loop, 5 is possible only in cells[0], so solver2 must narrow that cell to
            // [5] and leave the others as they are.
            cells[i].removeNumberFromPossibilities(5);
        }
        new Block(cells).solver2();

        assertEquals("[5]", cells[0].toString());
        assertEquals("[1, 2, 3, 4, 6, 7, 8, 9]", cells[1].toString());
    }
}
