package sudoku;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Über das Board wird eine Matrix 9x9 abgebildet, wir haben auf der Row/Zeile eine Instanz von Cell hinzugefachz welches Einfach nur ein Feld representiert. Cell[][] ergibt ein 9x9 Matrix.
//Das Ziel ist Imanlpementierung einer Liste in jedem Feld, welches möglichen Zahlen auf dem Grid erbodert hält, zwischen 1 und 9, auf seiner Position.
//Wenn in einer Zeile ein mögliches Ergebnis klar wird, wird dises in allen Teilen von Zeile entfernt, die eine Liste ohne beschränkung haben, 9 Elemente in den Kanten
// Bei dem Spielfeld eines Rätsels können wir für die jeweilige Zeile ach wissen, was die anderen 8 Möglichkeiten sind und daher sicher ze sein, solange wir die Beschränkungen in dem Sudoko berücksichtigen

public class Cell {
    /**
     * Candidates for this field; a list with one entry means the field is solved.
     */
    private final List<Integer> possibleNumbers;


    /**
     * 0 marks an empty field and starts with all nine candidates; any other value is fixed.
     */
    public Cell(int value) {
        if (value == 0) {
            possibleNumbers = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9));
        } else {
            possibleNumbers = new ArrayList<>(List.of(value));
        }
    }

    public void removeNumberFromPossibilities(int value) {
        // Boxing selects List.remove(Object), so the value is removed rather than the element at
        // that index.
        possibleNumbers.remove(Integer.valueOf(value));
    }

    public boolean isSizeOne() {
        return possibleNumbers.size() == 1;
    }

    /**
     * Does not use this cell's own list; it propagates every solved cell in the array to the
     * others.
     */
    public void executeRemovalFromWholeRow(Cell[] cells) {
        for (int i = 0; i < cells.length; i++) {
            if (cells[i].isSizeOne()) {
                int value = cells[i].possibleNumbers.get(0);
                removeNumberFromWholeRow(cells, value);
            }
        }
    }

    /**
     * Solved cells are skipped so a cell never loses its own single value and ends up empty.
     */
    private void removeNumberFromWholeRow(Cell[] cells, int value) {
        for (int i = 0; i < cells.length; i++) {
            if (!cells[i].isSizeOne()) {
                cells[i].removeNumberFromPossibilities(value);
            }
        }
    }

    public void addToListOfPossibleNumbers(List<Integer> allPossibleNumbers) {
        allPossibleNumbers.addAll(possibleNumbers);//Folgende Reihe mixen über diese Methode mit possibleNumbers in jeder Cell
    }

    public void searchSingleNumberInRow(List<Integer> allPossibleNumbers) {
        List<Integer> singleNumber = findSingleNumber(allPossibleNumbers);
        for (int i = 0; i < singleNumber.size(); i++) {
            setSingleNumberInCell(allPossibleNumbers, singleNumber.get(i));
        }
    }

    /**
     * Removing currentValue once leaves the list without it, because it occurred only once.
     * Removing every remaining list value from this cell then leaves only currentValue. Example:
     * list [2,4,4,7], cell [2,4] gives cell [2]. The shared list is changed for the cells checked
     * after this one.
     */
    private void setSingleNumberInCell(List<Integer> allPossibleNumbers, int currentValue) {
        if (!isSizeOne() && possibleNumbers.contains(currentValue)) {
            allPossibleNumbers.remove(Integer.valueOf(currentValue));
            for (int j = 0; j < allPossibleNumbers.size(); j++) {
                // get returns an Integer, so this removes by value, not by index.
                possibleNumbers.remove(allPossibleNumbers.get(j));
            }
        }
    }

    /**
     * Collects values that occur exactly once in the list.
     */
    private List<Integer> findSingleNumber(List<Integer> allPossibleNumbers) {
        List<Integer> oneTimeNumber = new ArrayList<>();

        for (int i = 0; i < allPossibleNumbers.size(); i++) {
            int currentValue = allPossibleNumbers.get(i);
            if (isThereSingleNumber(allPossibleNumbers, currentValue, i)) {
                oneTimeNumber.add(currentValue);
            }
        }
        return oneTimeNumber;
    }

    /**
     * i is the value's own position, so it does not count as its own duplicate.
     */
    private boolean isThereSingleNumber(List<Integer> allPossibleNumbers, int currentNumber, int i) {
        for (int j = 0; j < allPossibleNumbers.size(); j++) {
            // Comparing int with Integer unboxes, so values are compared, not references.
            if (i != j && (currentNumber == allPossibleNumbers.get(j))) {//wenn die aktuelle Number in der Liste allPossibleNumbers,, einmal vorkommt ist das die einzigste Nummer, in einem Grid
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return possibleNumbers.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Cell otherCell = (Cell) obj;
        // Equal only when both candidate lists hold the same numbers in the same order.
        return possibleNumbers.equals(otherCell.possibleNumbers);
    }
}
