package sudoku;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds nine cells of one row, column or 3x3 box. The Cell objects are shared with the other
 * blocks, so a candidate removed here is also gone in them.
 */
public class Block {
    private final Cell[] cells;

    public Block(Cell[] cells) {
        this.cells = cells;
    }

    /**
     * Each call sweeps the whole block, so a cell narrowed to one number by an earlier sweep is
     * applied again by a later one in the same pass.
     */
    public void solver1(){
        for (int i = 0; i < cells.length; i++) {
            cells[i].executeRemovalFromWholeRow(cells);// Wenn in einer Cell nur eine Nummer übrig bleibt, entferne diese Nummer aus allen anderen Cells des Blocks
        }
    }

    /**
     * Only unsolved cells add their candidates. A number that appears once in this list fits in
     * only one cell of the block.
     */
    public void solver2(){
        List<Integer> allPossibleNumbers = new ArrayList<>();
        for (int i = 0; i < cells.length; i++) {
            if(!cells[i].isSizeOne()){
                cells[i].addToListOfPossibleNumbers(allPossibleNumbers);// Alle Nummern von Allen PossibleNumbers sammeln, die NACH solver1 noch übrig bleiben
            }
        }
        for (int i = 0; i < cells.length; i++) {
            cells[i].searchSingleNumberInRow(allPossibleNumbers);//Wenn eine Nummer in allPossibleNumbers Liste Einziges ist, dann entferne andere Nummern von dieser Cell wo dieser Nummer
                                                                 // vorkommt
        }
    }
    /**
     * Adds this block's solved cells to the running total passed in and returns the new total.
     */
    public int checkAllCells(int checkFinalCells){
        for (int i = 0; i < cells.length; i++) {
            if(cells[i].isSizeOne()){
                checkFinalCells++;
            }
        }
        return checkFinalCells;
    }

    /**
     * Cell.equals compares candidate lists, so two solved cells holding the same number count as a
     * duplicate.
     */
    public boolean searchDuplicateNumberInBlock() {
        for (int i = 0; i < cells.length - 1; i++) {//Mit dieser kombination alle Elemente durchlaufen
            for (int j = i + 1; j < cells.length; j++) {//Jedes einzelne Element im Array
                if (cells[i].equals(cells[j])) {//Ist es Gleich einem anderen in einem Block, wenn ja gibt es ein problem
                    return true;
                }

            }
        }
        return false;
    }

}
