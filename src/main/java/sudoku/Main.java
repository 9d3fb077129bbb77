/*
 * Solves one fixed puzzle, where 0 marks an empty cell, and prints the result. The Sudoku first
 * builds its row, column and block groups; toJSON then runs the solver and returns rows of objects
 * with a value entry. The loops parse that text back and print each value, with a bar after every
 * third column and a divider after every third row.
 */
package sudoku;

import org.json.JSONArray;
import org.json.JSONObject;

public class Main {
    public static void main(String str[]) {
        int[][] array = new int[][]{ {8, 0, 0, 1, 0, 0, 0, 9, 0},
                {0, 0, 5, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 7, 5, 3},
                {3, 0, 8, 0, 0, 0, 0, 0, 0},
                {4, 0, 0, 0, 6, 3, 0, 8, 5},
                {5, 6, 0, 0, 2, 8, 3, 7, 0},
                {9, 0, 4, 0, 0, 2, 0, 0, 1},
                {2, 5, 0, 0, 0, 0, 6, 0, 0},
                {6, 0, 0, 0, 0, 9, 8, 0, 0},};

        Sudoku aufbauen = new Sudoku(array); //Sudoku angenommen
        // This must run before toJSON, because without the groups no cell ever counts as solved
        // and the solver ends as invalid.
        aufbauen.convert2DArrayToBlocks();//Die Liste mit allen möglihcen Lösungen befinden sich auf den Cell Instanzen und dürfen nicht gelöscht werden für den 2. Solver
        // 9 Zeilen, 9 Spalten, 9 Blöcke
        String solvedSudokuJSON = aufbauen.toJSON();

        // An unsolved grid comes back as an empty array, so only the first divider prints.
        JSONArray outerArr = new JSONArray(solvedSudokuJSON);
        System.out.println("----------------------------------------------------------------------------------");

        for (int i = 0; i < outerArr.length(); i++) {
            JSONArray innerArr = outerArr.getJSONArray(i);
            for (int j = 0; j < innerArr.length(); j++) {
                JSONObject obj = innerArr.getJSONObject(j);
                System.out.print(obj.get("value") + "\t\t");
                if (j % 3 == 2) {
                    System.out.print(" | ");
                }
            }

            System.out.println();
            if (i % 3 == 2) {
                System.out.println("----------------------------------------------------------------------------------");
            }
        }
    }
}
