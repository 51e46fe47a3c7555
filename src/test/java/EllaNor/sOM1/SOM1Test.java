package EllaNor.sOM1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The model's rules, on a SOM1 from the no-argument start, which does not play by itself.
 */
class SOM1Test {
  private final SOM1 som = new SOM1();

  private void setWeights(int i, int j, double x, double y) {
    som.weights[i][j][0] = x;
    som.weights[i][j][1] = y;
  }

  @Test
  void theWinnerIsNearestByManhattanDistanceAndATieGoesToTheLowestIThenJ() {
    for (int c = 0; c < 10; c++) {
      som.xpoint[c] = 50;
      som.ypoint[c] = 50;
    }
    for (int i = 0; i < som.mapsize; i++) {
      for (int j = 0; j < som.mapsize; j++) setWeights(i, j, 1000, 1000);
    }
    // About 20 from every sample by Manhattan distance, but nearest by Euclidean distance.
    setWeights(1, 1, 60.5, 60.5);
    // About 17 by Manhattan distance, three nodes alike.
    setWeights(5, 0, 67.5, 50.5);
    setWeights(2, 11, 67.5, 50.5);
    setWeights(2, 9, 67.5, 50.5);
    som.step();
    assertEquals(2, som.besti);
    assertEquals(9, som.bestj);
  }

  @Test
  void theNeighbourhoodFallsByOneEvery250CyclesToAFloorOfThree() {
    som.cycle = 249;
    som.step();
    assertEquals(14, som.neighbourhood);
    som.step();
    assertEquals(14, som.neighbourhood);
    som.cycle = 499;
    som.neighbourhood = 3;
    som.step();
    assertEquals(3, som.neighbourhood);
  }

  @Test
  void theFirstSampleFillsLabelSlotOneAndTheTenthSlotZero() {
    som.step();
    assertEquals(som.besti, som.oldbesti[1]);
    assertEquals(som.bestj, som.oldbestj[1]);
    assertEquals(" " + som.pointchoice, som.label1);
    assertEquals(5, som.oldbesti[0]);
    assertEquals("", som.label0);
    for (int n = 0; n < 9; n++) som.step();
    assertEquals(som.besti, som.oldbesti[0]);
    assertEquals(" " + som.pointchoice, som.label0);
  }

  @Test
  void theBoundarySumRunsFromTwoBeforeToOneAfterAndIsCutAtTheGridsEdge() {
    for (int i = 0; i < som.mapsize; i++) {
      for (int j = 0; j < som.mapsize; j++) setWeights(i, j, i, 2 * j);
    }
    som.neighbourhood = 0; // no node moves
    som.ledge = true;
    som.step();
    assertEquals(6, som.z[0][0], 1e-9); // i and j from 0 to 1
    assertEquals(27, som.z[69][69], 1e-9); // from 67 to 69
    assertEquals(48, som.z[10][10], 1e-9); // from 8 to 11
  }
}
