package sudoku;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sudoku implements SudokuInterface {
    private Cell[][] array = new Cell[9][9];
    private final int[][] otherArray;
    /**
     * Filled in order: 9 rows, then 9 columns, then 9 boxes, 27 in all.
     */
    private final List<Block> blocks = new ArrayList<>(27);//Zeilen, Spalten, Blöcke
    public boolean isValid = true;

    public Sudoku(int[][] otherArray) {
        this.otherArray = otherArray;
    }

    /**
     * Cells must exist before any block is built. Rows, columns and boxes then refer to the same
     * Cell objects.
     */
    public void convert2DArrayToBlocks() {
        convert2DIntArrayInCellArray(otherArray);// um in Instanz von Cell abzubilden, 2D Int Array
        addRowOrColumnToBlocks(true);
        addRowOrColumnToBlocks(false);//Aus 2D Cell Array Zeile bzw. Spalte lesen, um in Cell Array rein zu schreiben, true = Zeile, false = Spalte
        addBlockToBlocks();
    }


    public void convert2DIntArrayInCellArray(int[][] otherArray) {//Cell[][] hat eine Matrix calsse, jeder Kasten ist ein Cell2D Array, neu aufbauen, um es als Liste aufzubauen
        for (int i = 0; i < otherArray.length; i++) {
            // Both bounds use otherArray.length, so the input must be 9x9.
            for (int j = 0; j < otherArray.length; j++) {
                array[i][j] = new Cell(otherArray[i][j]);
            }
        }
    }

    private void addRowOrColumnToBlocks(boolean ithenj) {
        for (int i = 0; i < array.length; i++) {
            Cell[] cells = new Cell[9];
            readRowOrColumn(cells, ithenj, i);
            Block block = new Block(cells);
            blocks.add(block);
        }
    }

    private void readRowOrColumn(Cell[] cells, boolean ithenj, int i) {
        for (int j = 0; j < array.length; j++) {
            if (ithenj) {
                cells[j] = array[i][j];
            } else {
                cells[j] = array[j][i];
            }
        }
    }

    /**
     * Boxes are read top to bottom, then left to right: starts (0,0), (3,0), (6,0), (0,3) and so
     * on.
     */
    private void addBlockToBlocks() {
        int rowNumber = 0;
        int columnNumber = 0;
        for (int i = 0; i < array.length; i++) {
            int index = 0;
            Cell[] cellArray = new Cell[9];
            readBlock(rowNumber, columnNumber, cellArray, index);

            Block block = new Block(cellArray);
            blocks.add(block);
            rowNumber += 3;
            if(rowNumber==9){
                columnNumber+=3;
                rowNumber=0;
            }

        }

    }

    /**
     * Fills cellArray in row-major order, from index 0 to 8.
     */
    private void readBlock(int rowNumber, int columnNumber, Cell[] cellArray, int index) {
        for (int j = rowNumber; j < rowNumber+3; j++) {//zu lesende Zeile
            for (int k = columnNumber; k < columnNumber+3; k++) {//zu lesende Spalte
                cellArray[index] = array[j][k];
                index++;
            }
        }
    }

    /**
     * Stops at the first block that has a duplicate.
     */
    private void lastCheckFalseNumbers() {
        for (int i = 0; i < blocks.size(); i++) {
            boolean foundInvalidRow = searchForInvalidBlocks(blocks.get(i));
            if (foundInvalidRow) {
                isValid = false;
                break;
            }
        }
    }

    private boolean searchForInvalidBlocks(Block block) {
        return block.searchDuplicateNumberInBlock();//Nach so vielen Durchläufen, ob es am Ende vorkommt oder nicht, wenn ja "isvalid=false, sudoku ist nicht korrekt
    }

    /**
     * Returns when every cell is solved. The count is reset after each pass that falls short; when two
     * passes in a row solve no further cell, the rules are stuck and it returns with isValid false.
     */
    public void solveSudoku() {//	   Überprüfen ob jedes feld auf 1, Anzahl von 9 Blöcken 27
        //solver 1: Schaue alle Zeilen an, Spalten, Blöcke an, welche nur ein Element in Liste haben(2/Besipiel)
        //solver 2: (1,3) Position kommt nur alleinig vor als dritte Zahl
        int checkFinalCells = 0;
        int lastFinalCells = 0;
        int passesWithoutNewCell = 0;
        while (true) {
            for (int i = 0; i < blocks.size(); i++) {
                blocks.get(i).solver1();
                blocks.get(i).solver2();//Mit  allen Blocks davon machen
                // Methode 1 Im solver1, vergleich icj jegliche Number in cells, deren size 1 ist,und subtrahiere den Rest
                // Methode 2 im solver2, eine Nummer in dem Block  identifiziert wird, einmal, dann  subtrahiere alle andere Nummer von  Cell
            }
            for (int i = 0; i < blocks.size(); i++) {
                checkFinalCells = blocks.get(i).checkAllCells(checkFinalCells);
            }
            // 27 blocks of 9 cells. Each of the 81 cells is counted once in its row, once in its
            // column and once in its box.
            if (checkFinalCells == 243) {//27*9
                lastCheckFalseNumbers();
                return;
            }
            // A pass that solves no cell may still remove candidates that let the next pass place a
            // number, so only a second such pass in a row shows that nothing changes any more.
            passesWithoutNewCell = checkFinalCells == lastFinalCells ? passesWithoutNewCell + 1 : 0;
            if (passesWithoutNewCell == 2) {
                isValid = false;
                return;
            }
            lastFinalCells = checkFinalCells;
            checkFinalCells = 0;
        }
    }

    @Override
    public String solve() {
        // Sets isValid during its final check.
        solveSudoku();
        if (!isValid)
            this.array = new Cell[0][];
        JSONArray arr = new JSONArray();

        for (int i = 0; i < this.array.length; i++) {
            JSONArray rowArray = new JSONArray();

            for (int j = 0; j < this.array.length; j++) {
                JSONObject obj = new JSONObject();
                obj.put("value", this.array[i][j]);
                rowArray.put(obj);
            }
            arr.put(rowArray);
        }
        return arr.toString();
    }

    @Override
    public String toJSON() {
        // Solves again on every call.
        return solve();
    }

}
