/*
 * Builds a fixed catalogue of picture-grid layouts. Each layout is a list of cells, and each cell
 * is four floats given as fractions of a unit square. The constructor calls setData, which appends
 * every layout to the public data list in a fixed order, so a layout is found by its position in
 * that list. Each cell array holds two offsets followed by two extents on the same two axes, as
 * the sums show: in grid3 the first cell's offset 0 plus extent 0.5 gives the second cell's offset
 * 0.5. Nothing in the class touches data after setData returns. Because the field is public, any
 * holder of the instance reaches the same lists and arrays.
 */
package obdelio.photogrid.utils;

import java.util.ArrayList;

/**
 * Term conventions used in the comments here: width means the third value and height the fourth. A
 * column is a strip cut along the first coordinate and a row a strip cut along the second. Beside
 * means a larger first offset, and under or below means a larger second offset.
 */
public class GridData {
    /**
     * The outer index selects a layout and the inner index selects a cell within it. The list
     * starts empty and holds 136 layouts once the constructor returns. Because grid102b is
     * appended right after grid102, grid N sits at index N-1 up to grid102 and at index N from
     * grid103 on.
     */
    public ArrayList<ArrayList<float[]>> data= new ArrayList<>();
    /**
     * Fills data straight away, so each new instance builds its own separate set of lists and cell
     * arrays.
     */
    public GridData (){
        setData();
    }

    /**
     * Each block creates one layout list and its cell arrays, adds the cells in order and appends
     * the list to data. The order of appends fixes each layout's index, and the order of adds
     * fixes each cell's index inside a layout. Layouts come in rising cell count, from two cells
     * in the first blocks to nine in the last. A second call would append a second full set after
     * the first rather than replace it.
     */
    private void setData (){

        // Two half-by-half cells on the diagonal: the first covers 0 to 0.5 on both axes and the
        // second 0.5 to 1, so the other two quarters are left without a cell.
        ArrayList<float[]> grid1= new ArrayList<>();
        float[] grid1g1 ={0f,0f,0.5f,0.5f};
        float[] grid1g2 ={0.5f,0.5f,0.5f, 0.5f};
        grid1.add(grid1g1);
        grid1.add(grid1g2);
        // First append, so this layout is index 0.
        data.add(grid1);

        // The opposite diagonal to grid1. The first cell takes offset 0.5 on the first axis and 0
        // on the second, the second cell the swapped position, again leaving two quarters with no
        // cell.
        ArrayList<float[]> grid2= new ArrayList<>();
        float[] grid2g1 ={0.5f,0f, 0.5f,0.5f};
        float[] grid2g2 ={0f,0.5f, 0.5f,0.5f};
        grid2.add(grid2g1);
        grid2.add(grid2g2);
        data.add(grid2);

        // Two full-height columns of width 0.5, the second starting at 0.5 where the first ends.
        ArrayList<float[]> grid3= new ArrayList<>();
        float[] grid3g1 ={0f,0f, 0.5f,1f};
        float[] grid3g2 ={0.5f,0f, 0.5f,1f};
        grid3.add(grid3g1);
        grid3.add(grid3g2);
        data.add(grid3);

        // Two full-width rows of height 0.5, the row form of grid3.
        ArrayList<float[]> grid4= new ArrayList<>();
        float[] grid4g1 ={0f,0f, 1f,0.5f};
        float[] grid4g2 ={0f,0.5f, 1f,0.5f};
        grid4.add(grid4g1);
        grid4.add(grid4g2);
        data.add(grid4);

        // Three columns with widths 0.333, 0.34 and 0.333 at offsets 0, 0.333 and 0.67. The middle
        // column is the widest, and the last one ends at 0.67 + 0.333 = 1.003 rather than exactly
        // 1. Later comments call this pattern the usual thirds.
        ArrayList<float[]> grid5= new ArrayList<>();
        float[] grid5g1 ={0f,0f, 0.333f,1f};
        float[] grid5g2 ={0.333f,0f, 0.34f, 1f};
        float[] grid5g3 ={0.67f,0f, 0.333f, 1f};
        grid5.add(grid5g1);
        grid5.add(grid5g2);
        grid5.add(grid5g3);
        data.add(grid5);

        // Three rows using the usual thirds on the second axis: heights 0.333, 0.34 and 0.333 at
        // offsets 0, 0.333 and 0.67.
        ArrayList<float[]> grid6= new ArrayList<>();
        float[] grid6g1 ={0f,0f, 1f,0.333f};
        float[] grid6g2 ={0f,0.333f, 1f,0.34f};
        float[] grid6g3 ={0f,0.67f, 1f, 0.333f};
        grid6.add(grid6g1);
        grid6.add(grid6g2);
        grid6.add(grid6g3);
        data.add(grid6);

        // Two half squares side by side in the first row, then one full-width row of height 0.5 at
        // offset 0.5.
        ArrayList<float[]> grid7= new ArrayList<>();
        float[] grid7g1 ={0f,0f, 0.5f,0.5f};
        float[] grid7g2 ={0.5f,0f, 0.5f,0.5f};
        float[] grid7g3 ={0f,0.5f, 1f,0.5f};
        grid7.add(grid7g1);
        grid7.add(grid7g2);
        grid7.add(grid7g3);
        data.add(grid7);

        // A full-width half row first, then two half squares under it at first-axis offsets 0 and
        // 0.5.
        ArrayList<float[]> grid8= new ArrayList<>();
        float[] grid8g1 ={0f,0f, 1f,0.5f};
        float[] grid8g2 ={0f,0.5f, 0.5f,0.5f};
        float[] grid8g3 ={0.5f,0.5f, 0.5f, 0.5f};
        grid8.add(grid8g1);
        grid8.add(grid8g2);
        grid8.add(grid8g3);
        data.add(grid8);

        // A full-height column of width 0.5 at offset 0, beside two half squares stacked at
        // second-axis offsets 0 and 0.5.
        ArrayList<float[]> grid9= new ArrayList<>();
        float[] grid9g1 ={0f,0f, 0.5f,1f};
        float[] grid9g2 ={0.5f,0f, 0.5f,0.5f};
        float[] grid9g3 ={0.5f,0.5f, 0.5f, 0.5f};
        grid9.add(grid9g1);
        grid9.add(grid9g2);
        grid9.add(grid9g3);
        data.add(grid9);

        // Two stacked half squares in the first column, then the full-height column at 0.5 added
        // last. The large cell is therefore index 2 here, but index 0 in grid9.
        ArrayList<float[]> grid10= new ArrayList<>();
        float[] grid10g1 ={0f,0f, 0.5f,0.5f};
        float[] grid10g2 ={0f,0.5f, 0.5f,0.5f};
        float[] grid10g3 ={0.5f,0f, 0.5f, 1f};
        grid10.add(grid10g1);
        grid10.add(grid10g2);
        grid10.add(grid10g3);
        data.add(grid10);

        // Three near-third squares on the diagonal at offsets 0, 0.333 and 0.67 on both axes, with
        // the middle one 0.34 on each side. The six off-diagonal areas get no cell.
        ArrayList<float[]> grid11= new ArrayList<>();
        float[] grid11g1 ={0f,0f,  0.333f,0.333f};
        float[] grid11g2 ={0.333f,0.333f, 0.34f,0.34f};
        float[] grid11g3 ={0.67f,0.67f,  0.333f, 0.333f};
        grid11.add(grid11g1);
        grid11.add(grid11g2);
        grid11.add(grid11g3);
        data.add(grid11);

        // Even two-by-two split of four 0.5 squares, the first row's two cells before the second
        // row's.
        ArrayList<float[]> grid12= new ArrayList<>();
        float[] grid12g1 ={0f,0f, 0.5f,0.5f};
        float[] grid12g2 ={0.5f,0f, 0.5f,0.5f};
        float[] grid12g3 ={0f,0.5f, 0.5f,0.5f};
        float[] grid12g4 ={0.5f,0.5f, 0.5f, 0.5f};
        grid12.add(grid12g1);
        grid12.add(grid12g2);
        grid12.add(grid12g3);
        grid12.add(grid12g4);
        data.add(grid12);

        // A full-height column 0.66 wide, then three cells stacked in the 0.34 column at offset
        // 0.66, with heights 0.333, 0.34 and 0.333.
        ArrayList<float[]> grid13= new ArrayList<>();
        float[] grid13g1 ={0f,0f, 0.66f,1f};
        float[] grid13g2 ={0.66f,0f, 0.34f,0.333f};
        float[] grid13g3 ={0.66f,0.333f, 0.34f, 0.34f};
        float[] grid13g4 ={0.66f,0.67f,  0.34f, 0.333f};
        grid13.add(grid13g1);
        grid13.add(grid13g2);
        grid13.add(grid13g3);
        grid13.add(grid13g4);
        data.add(grid13);

        // Mirror of grid13 on the first axis: the 0.66 column moves to offset 0.34 and the three
        // stacked cells fill the 0.34 column at 0. The big cell is still added first.
        ArrayList<float[]> grid14= new ArrayList<>();
        float[] grid14g1 ={0.34f,0f, 0.66f,1f};
        // The C-style form name[] declares the same float[] type as the other cells, so this array
        // is added like the rest.
        float float14g2 []={0f,0f, 0.34f,0.333f};
        float[] grid14g3 ={0f,0.333f,  0.34f, 0.34f};
        float[] grid14g4 ={0f,0.67f,  0.34f, 0.333f};
        grid14.add(grid14g1);
        grid14.add(float14g2);
        grid14.add(grid14g3);
        grid14.add(grid14g4);
        data.add(grid14);

        // A full-width row 0.66 high, then three cells across the remaining 0.34 strip at offset
        // 0.66, using the usual thirds.
        ArrayList<float[]> grid15= new ArrayList<>();
        float[] grid15g1 ={0f,0f, 1f,0.66f};
        float[] grid15g2 ={0f,0.66f, 0.333f,0.34f};
        float[] grid15g3 ={0.333f,0.66f, 0.34f, 0.34f};
        float[] grid15g4 ={0.67f, 0.66f, 0.333f, 0.34f};
        grid15.add(grid15g1);
        grid15.add(grid15g2);
        grid15.add(grid15g3);
        grid15.add(grid15g4);
        data.add(grid15);

        // Mirror of grid15 on the second axis: the 0.66-high row starts at 0.34, and the three
        // small cells sit in the 0.34 strip at offset 0.
        ArrayList<float[]> grid16= new ArrayList<>();
        float[] grid16g1 ={0f,0.34f, 1f,0.66f};
        float[] grid16g2 ={0f,0f, 0.333f,0.34f};
        float[] grid16g3 ={0.333f,0f, 0.34f, 0.34f};
        float[] grid16g4 ={0.67f,0f,  0.333f, 0.34f};
        grid16.add(grid16g1);
        grid16.add(grid16g2);
        grid16.add(grid16g3);
        grid16.add(grid16g4);
        data.add(grid16);

        // Two half-width columns, each cut once with swapped proportions. The first column is 0.34
        // then 0.66 high and the second 0.66 then 0.34, so the two cuts sit at 0.34 and 0.66.
        ArrayList<float[]> grid17= new ArrayList<>();
        float[] grid17g1 ={0f,0f, 0.5f,0.34f};
        float[] grid17g2 ={0f,0.34f, 0.5f,0.66f};
        float[] grid17g3 ={0.5f,0f, 0.5f, 0.66f};
        float[] grid17g4 ={0.5f,0.66f, 0.5f, 0.34f};
        grid17.add(grid17g1);
        grid17.add(grid17g2);
        grid17.add(grid17g3);
        grid17.add(grid17g4);
        data.add(grid17);

        // Two half-height rows with opposed cuts along the first axis: widths 0.66 then 0.34 in
        // the first row, and 0.34 then 0.66 in the second.
        ArrayList<float[]> grid18= new ArrayList<>();
        float[] grid18g1 ={0f,0f, 0.66f,0.5f};
        float[] grid18g2 ={0.66f,0f, 0.34f,0.5f};
        float[] grid18g3 ={0f,0.5f, 0.34f, 0.5f};
        float[] grid18g4 ={0.34f,0.5f, 0.66f, 0.5f};
        grid18.add(grid18g1);
        grid18.add(grid18g2);
        grid18.add(grid18g3);
        grid18.add(grid18g4);
        data.add(grid18);

        // A 0.7/0.3 split on both axes: a 0.7 square at the origin, a 0.3-wide strip beside it, a
        // 0.3-high strip under it and a 0.3 square in the far corner.
        ArrayList<float[]> grid19= new ArrayList<>();
        float[] grid19g1 ={0f,0f, 0.7f,0.7f};
        float[] grid19g2 ={0.7f,0f, 0.3f,0.7f};
        float[] grid19g3 ={0f,0.7f, 0.7f, 0.3f};
        float[] grid19g4 ={0.7f,0.7f, 0.3f, 0.3f};
        grid19.add(grid19g1);
        grid19.add(grid19g2);
        grid19.add(grid19g3);
        grid19.add(grid19g4);
        data.add(grid19);

        // A 0.3/0.7 split on the first axis and 0.7/0.3 on the second. The largest cell, 0.7 by
        // 0.7, is index 1 at offset 0.3,0.
        ArrayList<float[]> grid20= new ArrayList<>();
        float[] grid20g1 ={0f,0f, 0.3f,0.7f};
        float[] grid20g2 ={0.3f,0f, 0.7f,0.7f};
        float[] grid20g3 ={0f,0.7f, 0.3f, 0.3f};
        float[] grid20g4 ={0.3f,0.7f, 0.7f, 0.3f};
        grid20.add(grid20g1);
        grid20.add(grid20g2);
        grid20.add(grid20g3);
        grid20.add(grid20g4);
        data.add(grid20);

        // A 0.3 square at the origin and a 0.7 square in the opposite corner at 0.3,0.3, with a
        // 0.7 by 0.3 strip and a 0.3 by 0.7 strip between them.
        ArrayList<float[]> grid21= new ArrayList<>();
        float[] grid21g1 ={0f,0f, 0.3f,0.3f};
        float[] grid21g2 ={0.3f,0f, 0.7f,0.3f};
        float[] grid21g3 ={0f,0.3f, 0.3f, 0.7f};
        float[] grid21g4 ={0.3f,0.3f, 0.7f, 0.7f};
        grid21.add(grid21g1);
        grid21.add(grid21g2);
        grid21.add(grid21g3);
        grid21.add(grid21g4);
        data.add(grid21);

        // Cut at 0.7 on the first axis and 0.3 on the second, so the 0.7 square is index 2 at
        // offset 0,0.3 and the 0.3 square is index 1 at 0.7,0.
        ArrayList<float[]> grid22= new ArrayList<>();
        float[] grid22g1 ={0f,0f, 0.7f,0.3f};
        float[] grid22g2 ={0.7f,0f, 0.3f,0.3f};
        float[] grid22g3 ={0f,0.3f, 0.7f, 0.7f};
        float[] grid22g4 ={0.7f,0.3f, 0.3f, 0.7f};
        grid22.add(grid22g1);
        grid22.add(grid22g2);
        grid22.add(grid22g3);
        grid22.add(grid22g4);
        data.add(grid22);

        // The first half row holds a 0.5 square and two 0.25-high cells stacked at first-axis
        // offset 0.5. A full-width half row fills the rest from 0.5.
        ArrayList<float[]> grid23= new ArrayList<>();
        float[] grid23g1 ={0f,0f, 0.5f,0.5f};
        float[] grid23g2 ={0.5f,0f, 0.5f,0.25f};
        float[] grid23g3 ={0.5f,0.25f, 0.5f, 0.25f};
        float[] grid23g4 ={0f,0.5f, 1f,0.5f};
        grid23.add(grid23g1);
        grid23.add(grid23g2);
        grid23.add(grid23g3);
        grid23.add(grid23g4);
        data.add(grid23);

        // A full-width half row first, then two 0.25-high cells stacked at first-axis offset 0 and
        // a 0.5 square at 0.5,0.5. This is grid23 with its rows in the opposite order.
        ArrayList<float[]> grid24= new ArrayList<>();
        float[] grid24g1 ={0f,0f, 1f,0.5f};
        float[] grid24g2 ={0f,0.5f, 0.5f,0.25f};
        float[] grid24g3 ={0f,0.75f, 0.5f, 0.25f};
        float[] grid24g4 ={0.5f,0.5f, 0.5f, 0.5f};
        grid24.add(grid24g1);
        grid24.add(grid24g2);
        grid24.add(grid24g3);
        grid24.add(grid24g4);
        data.add(grid24);

        // A first row 0.34 high split 0.4/0.6, then two full-width rows of 0.333 at offsets 0.34
        // and 0.67.
        ArrayList<float[]> grid25= new ArrayList<>();
        float[] grid25g1 ={0f,0f,  0.4f,0.34f};
        float[] grid25g2 ={0.4f,0f, 0.6f,0.34f};
        float[] grid25g3 ={0f,0.34f, 1f, 0.333f};
        float[] grid25g4 ={0f,0.67f,  1f, 0.333f};
        grid25.add(grid25g1);
        grid25.add(grid25g2);
        grid25.add(grid25g3);
        grid25.add(grid25g4);
        data.add(grid25);

        // The 0.4/0.6 pair moves to a 0.34-high middle row at offset 0.333, between two full-width
        // rows of 0.333.
        ArrayList<float[]> grid26= new ArrayList<>();
        float[] grid26g1 ={0f,0f, 1f,0.333f};
        float[] grid26g2 ={0f,0.333f, 0.4f, 0.34f};
        float[] grid26g3 ={0.4f,0.333f, 0.6f, 0.34f};
        float[] grid26g4 ={0f,0.67f,  1f, 0.333f};
        grid26.add(grid26g1);
        grid26.add(grid26g2);
        grid26.add(grid26g3);
        grid26.add(grid26g4);
        data.add(grid26);

        // Two full-width 0.333 rows, then a last row at 0.66 split 0.6/0.4, the reverse of
        // grid25's 0.4/0.6. The middle row here is 0.333 high, so it ends at 0.666 and the last
        // row starts at 0.66.
        ArrayList<float[]> grid27= new ArrayList<>();
        float[] grid27g1 ={0f,0f, 1f,0.333f};
        float[] grid27g2 ={0f,0.333f, 1f,0.333f};
        float[] grid27g3 ={0f,0.66f, 0.6f, 0.34f};
        float[] grid27g4 ={0.6f,0.66f,  0.4f, 0.34f};
        grid27.add(grid27g1);
        grid27.add(grid27g2);
        grid27.add(grid27g3);
        grid27.add(grid27g4);
        data.add(grid27);

        // Two full-height columns 0.333 wide, then a 0.34 column at 0.66 cut along the second axis
        // into cells 0.4 and 0.6 high.
        ArrayList<float[]> grid28= new ArrayList<>();
        float[] grid28g1 ={0f,0f, 0.333f,1f};
        float[] grid28g2 ={0.333f,0f, 0.333f, 1f};
        float[] grid28g3 ={0.66f,0f, 0.34f, 0.4f};
        float[] grid28g4 ={0.66f,0.4f,  0.34f, 0.6f};
        grid28.add(grid28g1);
        grid28.add(grid28g2);
        grid28.add(grid28g3);
        grid28.add(grid28g4);
        data.add(grid28);

        // The cut column moves to the middle at offset 0.333 and width 0.34, split 0.6 then 0.4,
        // with full-height 0.333 columns on both sides. The far column is added last.
        ArrayList<float[]> grid29= new ArrayList<>();
        float[] grid29g1 ={0f,0f, 0.333f,1f};
        float[] grid29g2 ={0.333f,0f, 0.34f, 0.6f};
        float[] grid29g3 ={0.333f,0.6f,  0.34f, 0.4f};
        float[] grid29g4 ={0.67f, 0f,  0.333f, 1f};
        grid29.add(grid29g1);
        grid29.add(grid29g2);
        grid29.add(grid29g3);
        grid29.add(grid29g4);
        data.add(grid29);

        // Four equal full-height columns 0.25 wide at offsets 0, 0.25, 0.5 and 0.75, which end
        // exactly at 1.
        ArrayList<float[]> grid30= new ArrayList<>();
        float[] grid30g1 ={0f,0f, 0.25f,1f};
        float[] grid30g2 ={0.25f,0f, 0.25f, 1f};
        float[] grid30g3 ={0.5f,0f, 0.25f, 1f};
        float[] grid30g4 ={0.75f,0f,  0.25f, 1f};
        grid30.add(grid30g1);
        grid30.add(grid30g2);
        grid30.add(grid30g3);
        grid30.add(grid30g4);
        data.add(grid30);

        // Four equal full-width rows of height 0.25, the row form of grid30.
        ArrayList<float[]> grid31= new ArrayList<>();
        float[] grid31g1 ={0f,0f, 1f,0.25f};
        float[] grid31g2 ={0f,0.25f, 1f, 0.25f};
        float[] grid31g3 ={0f,0.5f, 1f, 0.25f};
        float[] grid31g4 ={0f,0.75f,  1f, 0.25f};
        grid31.add(grid31g1);
        grid31.add(grid31g2);
        grid31.add(grid31g3);
        grid31.add(grid31g4);
        data.add(grid31);

        // A plus shape: the 0.34 centre cell at 0.333,0.333 and four arms in the middle column and
        // middle row, all on the usual thirds. The four corner squares get no cell.
        ArrayList<float[]> grid32= new ArrayList<>();
        float[] grid32g1 ={0.333f,0f, 0.34f,0.333f};
        float[] grid32g2 ={0f,0.333f, 0.333f, 0.34f};
        float[] grid32g3 ={0.333f,0.333f, 0.34f, 0.34f};
        float[] grid32g4 ={0.67f,0.333f,  0.333f, 0.34f};
        float[] grid32g5 ={0.333f,0.67f,  0.34f, 0.333f};
        grid32.add(grid32g1);
        grid32.add(grid32g2);
        grid32.add(grid32g3);
        grid32.add(grid32g4);
        grid32.add(grid32g5);
        data.add(grid32);

        // Three rows at the usual thirds in the first half column, beside two 0.5 squares stacked
        // in the second half.
        ArrayList<float[]> grid33= new ArrayList<>();
        float[] grid33g1 ={0f,0f, 0.5f,0.333f};
        float[] grid33g2 ={0f,0.333f, 0.5f, 0.34f};
        float[] grid33g3 ={0f,0.67f, 0.5f, 0.333f};
        float[] grid33g4 ={0.5f,0f,  0.5f, 0.5f};
        float[] grid33g5 ={0.5f,0.5f,  0.5f, 0.5f};
        grid33.add(grid33g1);
        grid33.add(grid33g2);
        grid33.add(grid33g3);
        grid33.add(grid33g4);
        grid33.add(grid33g5);
        data.add(grid33);

        // Two 0.333 squares in the first row, a 0.66 by 0.67 cell under them at 0,0.333, and a
        // 0.34 column at 0.66 cut into two 0.5-high cells. Those two are indices 2 and 4, on
        // either side of the big cell.
        ArrayList<float[]> grid34= new ArrayList<>();
        float[] grid34g1 ={0f,0f, 0.333f,0.333f};
        float[] grid34g2 ={0.333f,0f, 0.333f, 0.333f};
        float[] grid34g3 ={0.66f,0f, 0.34f, 0.5f};
        float[] grid34g4 ={0f,0.333f,  0.66f, 0.67f};
        float[] grid34g5 ={0.66f,0.5f,  0.34f, 0.5f};
        grid34.add(grid34g1);
        grid34.add(grid34g2);
        grid34.add(grid34g3);
        grid34.add(grid34g4);
        grid34.add(grid34g5);
        data.add(grid34);

        // A pinwheel of four 0.66 by 0.34 bars, each turned a quarter from the last around the
        // edges, with a 0.32 square in the centre at 0.34,0.34. The centre ends at 0.34 + 0.32 =
        // 0.66, where the bars' inner ends lie.
        ArrayList<float[]> grid35= new ArrayList<>();
        float[] grid35g1 ={0f,0f, 0.66f,0.34f};
        float[] grid35g2 ={0.66f,0f, 0.34f, 0.66f};
        float[] grid35g3 ={0f,0.34f, 0.34f, 0.66f};
        float[] grid35g4 ={0.34f,0.34f,  0.32f, 0.32f};
        float[] grid35g5 ={0.34f, 0.66f,  0.66f, 0.34f};
        grid35.add(grid35g1);
        grid35.add(grid35g2);
        grid35.add(grid35g3);
        grid35.add(grid35g4);
        grid35.add(grid35g5);
        data.add(grid35);

        // Three columns cut at different points: a full-height first column 0.333 wide, a middle
        // column split 0.66/0.333 along the second axis, and a 0.34-wide last column split
        // 0.34/0.66.
        ArrayList<float[]> grid36= new ArrayList<>();
        float[] grid36g1 ={0f,0f, 0.333f,1f};
        float[] grid36g2 ={0.333f,0f, 0.333f, 0.66f};
        float[] grid36g3 ={0.333f,0.66f, 0.333f, 0.333f};
        float[] grid36g4 ={0.66f,0f,  0.34f, 0.34f};
        float[] grid36g5 ={0.66f,0.34f,  0.34f, 0.66f};
        grid36.add(grid36g1);
        grid36.add(grid36g2);
        grid36.add(grid36g3);
        grid36.add(grid36g4);
        grid36.add(grid36g5);
        data.add(grid36);

        // Two 0.5 squares stacked in the first half column, with the second half cut into three
        // rows at the usual thirds. This is grid33 with the two halves swapped.
        ArrayList<float[]> grid37= new ArrayList<>();
        float[] grid37g1 ={0f,0f, 0.5f,0.5f};
        float[] grid37g2 ={0f,0.5f, 0.5f, 0.5f};
        float[] grid37g3 ={0.5f,0f, 0.5f, 0.333f};
        float[] grid37g4 ={0.5f,0.333f, 0.5f, 0.34f};
        float[] grid37g5 ={0.5f,0.67f,  0.5f, 0.333f};
        grid37.add(grid37g1);
        grid37.add(grid37g2);
        grid37.add(grid37g3);
        grid37.add(grid37g4);
        grid37.add(grid37g5);
        data.add(grid37);

        // A first row 0.34 high holding three cells at the usual thirds, over a 0.66-high second
        // row split into two halves.
        ArrayList<float[]> grid38= new ArrayList<>();
        float[] grid38g1 ={0f,0f, 0.333f, 0.34f};
        float[] grid38g2 ={0.333f,0f, 0.34f, 0.34f};
        float[] grid38g3 ={0.67f, 0f,  0.333f, 0.34f};
        float[] grid38g4 ={0f,0.34f, 0.5f, 0.66f};
        float[] grid38g5 ={0.5f,0.34f, 0.5f, 0.66f};
        grid38.add(grid38g1);
        grid38.add(grid38g2);
        grid38.add(grid38g3);
        grid38.add(grid38g4);
        grid38.add(grid38g5);
        data.add(grid38);

        // A 0.34-wide first column of three stacked cells (0.333, 0.34, 0.333), beside a 0.66-wide
        // column cut into two halves along the second axis.
        ArrayList<float[]> grid39= new ArrayList<>();
        float[] grid39g1 ={0f,0f, 0.34f,0.333f};
        float[] grid39g2 ={0f,0.333f, 0.34f, 0.34f};
        float[] grid39g3 ={0f,0.67f, 0.34f, 0.333f};
        float[] grid39g4 ={0.34f, 0f,  0.66f, 0.5f};
        float[] grid39g5 ={0.34f,0.5f, 0.66f, 0.5f};
        grid39.add(grid39g1);
        grid39.add(grid39g2);
        grid39.add(grid39g3);
        grid39.add(grid39g4);
        grid39.add(grid39g5);
        data.add(grid39);

        // Two half-width cells 0.66 high, over a last row at 0.66 holding three cells at the usual
        // thirds, each 0.34 high.
        ArrayList<float[]> grid40= new ArrayList<>();
        float[] grid40g1 ={0f,0f, 0.5f,0.66f};
        float[] grid40g2 ={0.5f,0f, 0.5f, 0.66f};
        float[] grid40g3 ={0f,0.66f, 0.333f, 0.34f};
        float[] grid40g4 ={0.333f,0.66f, 0.34f, 0.34f};
        float[] grid40g5 ={0.67f,0.66f, 0.333f, 0.34f};
        grid40.add(grid40g1);
        grid40.add(grid40g2);
        grid40.add(grid40g3);
        grid40.add(grid40g4);
        grid40.add(grid40g5);
        data.add(grid40);

        // Two 0.66-wide cells stacked at halves in the first column, beside a 0.34 column of three
        // stacked cells. This is grid39 mirrored on the first axis.
        ArrayList<float[]> grid41= new ArrayList<>();
        float[] grid41g1 ={0f,0f, 0.66f,0.5f};
        float[] grid41g2 ={0f,0.5f, 0.66f,0.5f};
        float[] grid41g3 ={0.66f,0f, 0.34f, 0.333f};
        float[] grid41g4 ={0.66f,0.333f, 0.34f, 0.34f};
        float[] grid41g5 ={0.66f,0.67f,  0.34f, 0.333f};
        grid41.add(grid41g1);
        grid41.add(grid41g2);
        grid41.add(grid41g3);
        grid41.add(grid41g4);
        grid41.add(grid41g5);
        data.add(grid41);

        // Four 0.25-high cells stacked in a 0.34-wide first column, then one full-height 0.66
        // column at offset 0.34.
        ArrayList<float[]> grid42= new ArrayList<>();
        float[] grid42g1 ={0f,0f,   0.34f,0.25f};
        float[] grid42g2 ={0f,0.25f, 0.34f,0.25f};
        float[] grid42g3 ={0f,0.5f,   0.34f,0.25f};
        float[] grid42g4 ={0f,0.75f, 0.34f,0.25f};
        float[] grid42g5 ={0.34f,0f, 0.66f,1f};
        grid42.add(grid42g1);
        grid42.add(grid42g2);
        grid42.add(grid42g3);
        grid42.add(grid42g4);
        grid42.add(grid42g5);
        data.add(grid42);

        // A full-height half column first, then four 0.25-high cells stacked in the second half.
        ArrayList<float[]> grid43= new ArrayList<>();
        float[] grid43g1 ={0f,0f,  0.5f,1f};
        float[] grid43g2 ={0.5f,0f, 0.5f,0.25f};
        float[] grid43g3 ={0.5f,0.25f, 0.5f,0.25f};
        float[] grid43g4 ={0.5f, 0.5f,  0.5f,0.25f};
        float[] grid43g5 ={0.5f,0.75f, 0.5f,0.25f};
        grid43.add(grid43g1);
        grid43.add(grid43g2);
        grid43.add(grid43g3);
        grid43.add(grid43g4);
        grid43.add(grid43g5);
        data.add(grid43);

        // A full-height 0.333 column, then two columns at offsets 0.333 and 0.67, each cut in half
        // along the second axis into four small cells.
        ArrayList<float[]> grid44= new ArrayList<>();
        float[] grid44g1 ={0f,0f, 0.333f,1f};
        float[] grid44g2 ={0.333f,0f, 0.34f,0.5f};
        float[] grid44g3 ={0.333f,0.5f, 0.34f, 0.5f};
        float[] grid44g4 ={0.67f,0f, 0.333f, 0.5f};
        float[] grid44g5 ={0.67f,0.5f, 0.333f, 0.5f};
        grid44.add(grid44g1);
        grid44.add(grid44g2);
        grid44.add(grid44g3);
        grid44.add(grid44g4);
        grid44.add(grid44g5);
        data.add(grid44);

        // Two half-width cells in a 0.333 first row, a full-width middle row 0.34 high, and two
        // more half cells in the last 0.333 row at 0.67.
        ArrayList<float[]> grid45= new ArrayList<>();
        float[] grid45g1 ={0f,0f, 0.5f,0.333f};
        float[] grid45g2 ={0.5f,0f, 0.5f, 0.333f};
        float[] grid45g3 ={0f,0.333f, 1f, 0.34f};
        float[] grid45g4 ={0f,0.67f, 0.5f, 0.333f};
        float[] grid45g5 ={0.5f,0.67f, 0.5f, 0.333f};
        grid45.add(grid45g1);
        grid45.add(grid45g2);
        grid45.add(grid45g3);
        grid45.add(grid45g4);
        grid45.add(grid45g5);
        data.add(grid45);

        // Two 0.333 columns each cut into halves, then a full-height 0.34 column at 0.66. This is
        // grid44 mirrored, with the tall cell added last.
        ArrayList<float[]> grid46= new ArrayList<>();
        float[] grid46g1 ={0f,0f, 0.333f, 0.5f};
        float[] grid46g2 ={0f,0.5f, 0.333f, 0.5f};
        float[] grid46g3 ={0.333f, 0f,  0.333f, 0.5f};
        float[] grid46g4 ={0.333f,0.5f, 0.333f, 0.5f};
        float[] grid46g5 ={0.66f,0f,  0.34f, 1f};
        grid46.add(grid46g1);
        grid46.add(grid46g2);
        grid46.add(grid46g3);
        grid46.add(grid46g4);
        grid46.add(grid46g5);
        data.add(grid46);

        // The full-height cell is the 0.34 middle column, from 0.333 to 0.673, with halved cells
        // in the first and last columns.
        ArrayList<float[]> grid47= new ArrayList<>();
        float[] grid47g1 ={0f,0f, 0.333f, 0.5f};
        float[] grid47g2 ={0f,0.5f, 0.333f, 0.5f};
        float[] grid47g3 ={0.333f,0f, 0.34f, 1f};
        float[] grid47g4 ={0.67f,0f, 0.333f, 0.5f};
        float[] grid47g5 ={0.67f,0.5f, 0.333f, 0.5f};
        grid47.add(grid47g1);
        grid47.add(grid47g2);
        grid47.add(grid47g3);
        grid47.add(grid47g4);
        grid47.add(grid47g5);
        data.add(grid47);

        // Two 0.333 rows each split in half along the first axis, then one full-width row at 0.66
        // that is 0.34 high.
        ArrayList<float[]> grid48= new ArrayList<>();
        float[] grid48g1 ={0f,0f, 0.5f,0.333f};
        float[] grid48g2 ={0.5f,0f, 0.5f, 0.333f};
        float[] grid48g3 ={0f,0.333f, 0.5f, 0.333f};
        float[] grid48g4 ={0.5f,0.333f, 0.5f, 0.333f};
        float[] grid48g5 ={0f,0.66f, 1f, 0.34f};
        grid48.add(grid48g1);
        grid48.add(grid48g2);
        grid48.add(grid48g3);
        grid48.add(grid48g4);
        grid48.add(grid48g5);
        data.add(grid48);

        // A full-width first row 0.34 high over two 0.333 rows split in half. This is grid48
        // turned over on the second axis.
        ArrayList<float[]> grid49= new ArrayList<>();
        float[] grid49g1 ={0f,0f, 1f,0.34f};
        float[] grid49g2 ={0f,0.34f, 0.5f, 0.333f};
        float[] grid49g3 ={0.5f,0.34f, 0.5f, 0.333f};
        float[] grid49g4 ={0f,0.67f, 0.5f, 0.333f};
        float[] grid49g5 ={0.5f,0.67f, 0.5f, 0.333f};
        grid49.add(grid49g1);
        grid49.add(grid49g2);
        grid49.add(grid49g3);
        grid49.add(grid49g4);
        grid49.add(grid49g5);
        data.add(grid49);

        // A 0.34 first row of three cells with widths 0.333, 0.333 and 0.34. Under it are a 0.66
        // square and a 0.34 by 0.66 cell.
        ArrayList<float[]> grid50= new ArrayList<>();
        float[] grid50g1 ={0f,0f, 0.333f,0.34f};
        float[] grid50g2 ={0.333f,0f, 0.333f,0.34f};
        float[] grid50g3 ={0.66f,0f, 0.34f, 0.34f};
        float[] grid50g4 ={0f,0.34f, 0.66f, 0.66f};
        float[] grid50g5 ={0.66f,0.34f, 0.34f, 0.66f};
        grid50.add(grid50g1);
        grid50.add(grid50g2);
        grid50.add(grid50g3);
        grid50.add(grid50g4);
        grid50.add(grid50g5);
        data.add(grid50);

        // A 0.66 square at the origin and a 0.34 by 0.66 cell beside it, over a 0.34-high last row
        // of three cells 0.333, 0.333 and 0.34 wide.
        ArrayList<float[]> grid51= new ArrayList<>();
        float[] grid51g1 ={0f,0f, 0.66f,0.66f};
        float[] grid51g2 ={0.66f,0f, 0.34f,0.66f};
        float[] grid51g3 ={0f,0.66f, 0.333f,0.34f};
        float[] grid51g4 ={0.333f,0.66f, 0.333f,0.34f};
        float[] grid51g5 ={0.66f, 0.66f, 0.34f, 0.34f};
        grid51.add(grid51g1);
        grid51.add(grid51g2);
        grid51.add(grid51g3);
        grid51.add(grid51g4);
        grid51.add(grid51g5);
        data.add(grid51);

        // A 0.34 first row of three cells with the 0.34-wide one first, then a 0.34 by 0.66 cell
        // and a 0.66 square filling the rest.
        ArrayList<float[]> grid52= new ArrayList<>();
        float[] grid52g1 ={0f,0f,0.34f,0.34f};
        float[] grid52g2 ={0.34f,0f,0.333f,0.34f};
        float[] grid52g3 ={0.67f,0f,0.333f,0.34f};
        float[] grid52g4 ={0f,0.34f,0.34f,0.66f};
        float[] grid52g5 ={0.34f, 0.34f,0.66f,0.66f};
        grid52.add(grid52g1);
        grid52.add(grid52g2);
        grid52.add(grid52g3);
        grid52.add(grid52g4);
        grid52.add(grid52g5);
        data.add(grid52);

        // A 0.34 by 0.66 cell and a 0.66 square first, then a 0.34-high last row of three with the
        // 0.34-wide cell first. This is grid52 turned over on the second axis.
        ArrayList<float[]> grid53= new ArrayList<>();
        float[] grid53g1 ={0f,0f,0.34f, 0.66f};
        float[] grid53g2 ={0.34f,0f,0.66f,0.66f};
        float[] grid53g3 ={0f,0.66f,0.34f,0.34f};
        float[] grid53g4 ={0.34f, 0.66f,0.333f, 0.34f};
        float[] grid53g5 ={0.67f, 0.66f,0.333f, 0.34f};
        grid53.add(grid53g1);
        grid53.add(grid53g2);
        grid53.add(grid53g3);
        grid53.add(grid53g4);
        grid53.add(grid53g5);
        data.add(grid53);

        // Two half-width columns, each split into three rows at the usual thirds. The first
        // column's three cells are added before the second's.
        ArrayList<float[]> grid54= new ArrayList<>();
        float[] grid54g1 ={0f,0f,0.5f,0.333f};
        float[] grid54g2 ={0f,0.333f,0.5f,0.34f};
        float[] grid54g3 ={0f,0.67f,0.5f,0.333f};
        float[] grid54g4 ={0.5f,0f,0.5f,0.333f};
        float[] grid54g5 ={0.5f,0.333f,0.5f,0.34f};
        float[] grid54g6 ={0.5f,0.67f,0.5f,0.333f};
        grid54.add(grid54g1);
        grid54.add(grid54g2);
        grid54.add(grid54g3);
        grid54.add(grid54g4);
        grid54.add(grid54g5);
        grid54.add(grid54g6);
        data.add(grid54);

        // A 0.66 square in one corner, wrapped by three cells stacked in the 0.34 column (heights
        // 0.333, 0.333, 0.34) and two 0.333-wide cells in the 0.34 last row. The corner cell at
        // 0.66,0.66 appears once, in the column.
        ArrayList<float[]> grid55= new ArrayList<>();
        float[] grid55g1 ={0f,0f,0.66f,0.66f};
        float[] grid55g2 ={0.66f,0f,0.34f,0.333f};
        float[] grid55g3 ={0.66f,0.333f,0.34f,0.333f};
        float[] grid55g4 ={0.66f,0.66f,0.34f,0.34f};
        float[] grid55g5 ={0f,0.66f,0.333f, 0.34f};
        float[] grid55g6 ={0.333f, 0.66f,0.333f, 0.34f};
        grid55.add(grid55g1);
        grid55.add(grid55g2);
        grid55.add(grid55g3);
        grid55.add(grid55g4);
        grid55.add(grid55g5);
        grid55.add(grid55g6);
        data.add(grid55);

        // A 0.34 first column of three stacked cells, a 0.66 square at 0.34,0, and two 0.333-wide
        // cells under the square. This is grid55 mirrored on the first axis.
        ArrayList<float[]> grid56= new ArrayList<>();
        float[] grid56g1 ={0f,0f, 0.34f,0.333f};
        float[] grid56g2 ={0f,0.333f, 0.34f,0.333f};
        float[] grid56g3 ={0f,0.66f, 0.34f,0.34f};
        float[] grid56g4 ={0.34f,0f, 0.66f,0.66f};
        float[] grid56g5 ={0.34f,0.66f, 0.333f,0.34f};
        float[] grid56g6 ={0.67f,0.66f, 0.333f,0.34f};
        grid56.add(grid56g1);
        grid56.add(grid56g2);
        grid56.add(grid56g3);
        grid56.add(grid56g4);
        grid56.add(grid56g5);
        grid56.add(grid56g6);
        data.add(grid56);

        // Two half-height rows, each holding three cells at the usual thirds, the first row's
        // cells first.
        ArrayList<float[]> grid57= new ArrayList<>();
        float[] grid57g1 ={0f,0f, 0.333f, 0.5f};
        float[] grid57g2 ={0.333f,0f, 0.34f, 0.5f};
        float[] grid57g3 ={0.67f,0f, 0.333f, 0.5f};
        float[] grid57g4 ={0f,0.5f, 0.333f, 0.5f};
        float[] grid57g5 ={0.333f,0.5f, 0.34f, 0.5f};
        float[] grid57g6 ={0.67f, 0.5f, 0.333f, 0.5f};
        grid57.add(grid57g1);
        grid57.add(grid57g2);
        grid57.add(grid57g3);
        grid57.add(grid57g4);
        grid57.add(grid57g5);
        grid57.add(grid57g6);
        data.add(grid57);

        // A 0.34 first row split 0.66/0.34, a tall 0.333 by 0.66 cell down the first column, and
        // two 0.333-high cells beside it. A wide 0.67 by 0.333 cell at 0.333,0.67 closes the last
        // row.
        ArrayList<float[]> grid58= new ArrayList<>();
        float[] grid58g1 ={0f,0f, 0.66f, 0.34f};
        float[] grid58g2 ={0.66f,0f, 0.34f, 0.34f};
        float[] grid58g3 ={0f,0.34f, 0.333f, 0.66f};
        float[] grid58g4 ={0.333f,0.34f, 0.333f, 0.333f};
        float[] grid58g5 ={0.66f,0.34f, 0.34f, 0.333f};
        float[] grid58g6 ={0.333f, 0.67f, 0.67f, 0.333f};
        grid58.add(grid58g1);
        grid58.add(grid58g2);
        grid58.add(grid58g3);
        grid58.add(grid58g4);
        grid58.add(grid58g5);
        grid58.add(grid58g6);
        data.add(grid58);

        // Three columns at the usual thirds, cut at 0.34, 0.5 and 0.66 in turn, which gives a
        // stepped line. The cells go first-row-of-each-column then second, not one column at a
        // time.
        ArrayList<float[]> grid59= new ArrayList<>();
        float[] grid59g1 ={0f,0f, 0.333f, 0.34f};
        float[] grid59g2 ={0.333f,0f, 0.34f, 0.5f};
        float[] grid59g3 ={0.67f,0f, 0.333f, 0.66f};
        float[] grid59g4 ={0f,0.34f, 0.333f, 0.66f};
        float[] grid59g5 ={0.333f,0.5f, 0.34f, 0.5f};
        float[] grid59g6 ={0.67f, 0.66f, 0.333f, 0.34f};
        grid59.add(grid59g1);
        grid59.add(grid59g2);
        grid59.add(grid59g3);
        grid59.add(grid59g4);
        grid59.add(grid59g5);
        grid59.add(grid59g6);
        data.add(grid59);

        // Four 0.25 squares stacked in the first 0.25 column, then two 0.75 by 0.5 cells filling
        // the rest at second-axis offsets 0 and 0.5.
        ArrayList<float[]> grid60= new ArrayList<>();
        float[] grid60g1 ={0f,0f, 0.25f, 0.25f};
        float[] grid60g2 ={0f,0.25f, 0.25f, 0.25f};
        float[] grid60g3 ={0f,0.5f, 0.25f, 0.25f};
        float[] grid60g4 ={0f,0.75f, 0.25f, 0.25f};
        float[] grid60g5 ={0.25f,0f, 0.75f, 0.5f};
        float[] grid60g6 ={0.25f,0.5f, 0.75f, 0.5f};
        grid60.add(grid60g1);
        grid60.add(grid60g2);
        grid60.add(grid60g3);
        grid60.add(grid60g4);
        grid60.add(grid60g5);
        grid60.add(grid60g6);
        data.add(grid60);

        // The outer columns are cut at 0.34 and the middle one at 0.66, so short and tall cells
        // alternate across the three columns.
        ArrayList<float[]> grid61= new ArrayList<>();
        float[] grid61g1 ={0f,0f, 0.333f, 0.34f};
        float[] grid61g2 ={0.333f,0f, 0.34f, 0.66f};
        float[] grid61g3 ={0.67f,0f, 0.333f, 0.34f};
        float[] grid61g4 ={0f,0.34f, 0.333f, 0.66f};
        float[] grid61g5 ={0.333f,0.66f, 0.34f, 0.34f};
        float[] grid61g6 ={0.67f, 0.34f, 0.333f, 0.66f};
        grid61.add(grid61g1);
        grid61.add(grid61g2);
        grid61.add(grid61g3);
        grid61.add(grid61g4);
        grid61.add(grid61g5);
        grid61.add(grid61g6);
        data.add(grid61);

        // Two half-width cells 0.75 high, then four 0.25 squares across the last row at 0.75.
        ArrayList<float[]> grid62= new ArrayList<>();
        float[] grid62g1 ={0f,0f, 0.5f,0.75f};
        float[] grid62g2 ={0.5f,0f, 0.5f,0.75f};
        float[] grid62g3 ={0f,0.75f, 0.25f,0.25f};
        float[] grid62g4 ={0.25f,0.75f, 0.25f,0.25f};
        float[] grid62g5 ={0.5f,0.75f, 0.25f,0.25f};
        float[] grid62g6 ={0.75f,0.75f, 0.25f,0.25f};
        grid62.add(grid62g1);
        grid62.add(grid62g2);
        grid62.add(grid62g3);
        grid62.add(grid62g4);
        grid62.add(grid62g5);
        grid62.add(grid62g6);
        data.add(grid62);

        // A 0.34 first row split 0.34/0.66. Under it sit a 0.34 column and a 0.333 column, both
        // 0.66 high, and a last 0.333 column cut into two squares.
        ArrayList<float[]> grid63= new ArrayList<>();
        float[] grid63g1 ={0f,0f, 0.34f, 0.34f};
        float[] grid63g2 ={0.34f,0f, 0.66f,0.34f};
        float[] grid63g3 ={0f,0.34f, 0.34f, 0.66f};
        float[] grid63g4 ={0.34f,0.34f, 0.333f, 0.66f};
        float[] grid63g5 ={0.67f,0.34f, 0.333f, 0.333f};
        float[] grid63g6 ={0.67f,0.67f, 0.333f, 0.333f};
        grid63.add(grid63g1);
        grid63.add(grid63g2);
        grid63.add(grid63g3);
        grid63.add(grid63g4);
        grid63.add(grid63g5);
        grid63.add(grid63g6);
        data.add(grid63);

        // Two 0.5 by 0.75 cells set corner to corner, one at the origin and one at 0.5,0.25. Each
        // leftover strip holds two 0.25 squares.
        ArrayList<float[]> grid64= new ArrayList<>();
        float[] grid64g1 ={0f,0f, 0.5f,0.75f};
        float[] grid64g2 ={0.5f,0f, 0.25f, 0.25f};
        float[] grid64g3 ={0.75f,0f, 0.25f, 0.25f};
        float[] grid64g4 ={0f,0.75f, 0.25f, 0.25f};
        float[] grid64g5 ={0.25f,0.75f, 0.25f, 0.25f};
        float[] grid64g6 ={0.5f,0.25f, 0.5f, 0.75f};
        grid64.add(grid64g1);
        grid64.add(grid64g2);
        grid64.add(grid64g3);
        grid64.add(grid64g4);
        grid64.add(grid64g5);
        grid64.add(grid64g6);
        data.add(grid64);

        // A 0.34 first row of three cells, then a 0.34 by 0.66 cell in the first column beside two
        // 0.66-wide rows of 0.333 at offsets 0.34 and 0.67.
        ArrayList<float[]> grid65= new ArrayList<>();
        float[] grid65g1 ={0f,0f, 0.34f, 0.34f};
        float[] grid65g2 ={0.34f,0f, 0.333f, 0.34f};
        float[] grid65g3 ={0.67f,0f, 0.333f, 0.34f};
        float[] grid65g4 ={0f,0.34f, 0.34f, 0.66f};
        float[] grid65g5 ={0.34f,0.34f, 0.66f, 0.333f};
        float[] grid65g6 ={0.34f,0.67f, 0.66f, 0.333f};
        grid65.add(grid65g1);
        grid65.add(grid65g2);
        grid65.add(grid65g3);
        grid65.add(grid65g4);
        grid65.add(grid65g5);
        grid65.add(grid65g6);
        data.add(grid65);

        // A 0.34 first row split 0.66/0.34, then two 0.333 columns 0.66 high and a 0.34 column cut
        // into two 0.333-high cells.
        ArrayList<float[]> grid66= new ArrayList<>();
        float[] grid66g1 ={0f,0f, 0.66f, 0.34f};
        float[] grid66g2 ={0.66f,0f, 0.34f, 0.34f};
        float[] grid66g3 ={0f,0.34f, 0.333f, 0.66f};
        float[] grid66g4 ={0.333f,0.34f, 0.333f, 0.66f};
        float[] grid66g5 ={0.66f,0.34f, 0.34f, 0.333f};
        float[] grid66g6 ={0.66f,0.67f, 0.34f, 0.333f};
        grid66.add(grid66g1);
        grid66.add(grid66g2);
        grid66.add(grid66g3);
        grid66.add(grid66g4);
        grid66.add(grid66g5);
        grid66.add(grid66g6);
        data.add(grid66);

        // Four 0.25 squares stacked in the last column at 0.75 are added first, then two 0.75 by
        // 0.5 cells fill the rest. This is grid60 mirrored, with the two groups in the opposite
        // order.
        ArrayList<float[]> grid67= new ArrayList<>();
        float[] grid67g1 ={0.75f,0f, 0.25f, 0.25f};
        float[] grid67g2 ={0.75f,0.25f, 0.25f, 0.25f};
        float[] grid67g3 ={0.75f,0.5f, 0.25f, 0.25f};
        float[] grid67g4 ={0.75f,0.75f, 0.25f, 0.25f};
        float[] grid67g5 ={0f,0f, 0.75f, 0.5f};
        float[] grid67g6 ={0f,0.5f, 0.75f, 0.5f};
        grid67.add(grid67g1);
        grid67.add(grid67g2);
        grid67.add(grid67g3);
        grid67.add(grid67g4);
        grid67.add(grid67g5);
        grid67.add(grid67g6);
        data.add(grid67);

        // Four 0.25 squares along the first row, then two half-width cells 0.75 high under them.
        ArrayList<float[]> grid68= new ArrayList<>();
        float[] grid68g1 ={0f,0f, 0.25f, 0.25f};
        float[] grid68g2 ={0.25f,0f, 0.25f, 0.25f};
        float[] grid68g3 ={0.5f,0f, 0.25f, 0.25f};
        float[] grid68g4 ={0.75f,0f, 0.25f, 0.25f};
        float[] grid68g5 ={0f,0.25f, 0.5f, 0.75f};
        float[] grid68g6 ={0.5f,0.25f, 0.5f, 0.75f};
        grid68.add(grid68g1);
        grid68.add(grid68g2);
        grid68.add(grid68g3);
        grid68.add(grid68g4);
        grid68.add(grid68g5);
        grid68.add(grid68g6);
        data.add(grid68);

        // Three bands: a full-width 0.333 first row, a middle row at 0.333 split into halves, and
        // a 0.34 last row at 0.66 with three cells at the usual thirds.
        ArrayList<float[]> grid69= new ArrayList<>();
        float[] grid69g1 ={0f,0f, 1f, 0.333f};
        float[] grid69g2 ={0f,0.333f, 0.5f, 0.333f};
        float[] grid69g3 ={0.5f,0.333f, 0.5f, 0.333f};
        float[] grid69g4 ={0f,0.66f, 0.333f, 0.34f};
        float[] grid69g5 ={0.333f,0.66f, 0.34f, 0.34f};
        float[] grid69g6 ={0.67f,0.66f, 0.333f, 0.34f};
        grid69.add(grid69g1);
        grid69.add(grid69g2);
        grid69.add(grid69g3);
        grid69.add(grid69g4);
        grid69.add(grid69g5);
        grid69.add(grid69g6);
        data.add(grid69);

        // The bands of grid69 in reverse: three cells in a 0.34 first row, two halves in a 0.333
        // row at 0.34, and one full-width 0.333 row at 0.67.
        ArrayList<float[]> grid70= new ArrayList<>();
        float[] grid70g1 ={0f,0f, 0.333f, 0.34f};
        float[] grid70g2 ={0.333f,0f, 0.34f, 0.34f};
        float[] grid70g3 ={0.67f,0f, 0.333f, 0.34f};
        float[] grid70g4 ={0f,0.34f, 0.5f, 0.333f};
        float[] grid70g5 ={0.5f,0.34f, 0.5f, 0.333f};
        float[] grid70g6 ={0f,0.67f, 1f, 0.333f};
        grid70.add(grid70g1);
        grid70.add(grid70g2);
        grid70.add(grid70g3);
        grid70.add(grid70g4);
        grid70.add(grid70g5);
        grid70.add(grid70g6);
        data.add(grid70);

        // A full-height 0.34 column, a 0.333 column cut into halves, and a last 0.333 column split
        // into three rows at the usual thirds.
        ArrayList<float[]> grid71= new ArrayList<>();
        float[] grid71g1 ={0f,0f, 0.34f,1f};
        float[] grid71g2 ={0.34f,0f, 0.333f, 0.5f};
        float[] grid71g3 ={0.34f,0.5f, 0.333f, 0.5f};
        float[] grid71g4 ={0.67f,0f,  0.333f, 0.333f};
        float[] grid71g5 ={0.67f,0.333f, 0.333f, 0.34f};
        float[] grid71g6 ={0.67f,0.67f, 0.333f, 0.333f};
        grid71.add(grid71g1);
        grid71.add(grid71g2);
        grid71.add(grid71g3);
        grid71.add(grid71g4);
        grid71.add(grid71g5);
        grid71.add(grid71g6);
        data.add(grid71);

        // Three stacked cells in the first 0.333 column, a halved 0.333 column next, and a
        // full-height 0.34 column at 0.66. These are grid71's columns in reverse order.
        ArrayList<float[]> grid72= new ArrayList<>();
        float[] grid72g1 ={0f,0f, 0.333f,0.333f};
        float[] grid72g2 ={0f,0.333f, 0.333f, 0.34f};
        float[] grid72g3 ={0f,0.67f, 0.333f, 0.333f};
        float[] grid72g4 ={0.333f,0f,  0.333f, 0.5f};
        float[] grid72g5 ={0.333f,0.5f, 0.333f, 0.5f};
        float[] grid72g6 ={0.66f,0f, 0.34f, 1f};
        grid72.add(grid72g1);
        grid72.add(grid72g2);
        grid72.add(grid72g3);
        grid72.add(grid72g4);
        grid72.add(grid72g5);
        grid72.add(grid72g6);
        data.add(grid72);

        // Two half-width columns cut into three rows of unequal height, 0.28, 0.44 and 0.28, so
        // the middle pair is the tallest. The last offset 0.72 comes from 0.28 + 0.44.
        ArrayList<float[]> grid73= new ArrayList<>();
        float[] grid73g1 ={0f,0f, 0.5f,0.28f};
        float[] grid73g2 ={0.5f,0f, 0.5f, 0.28f};
        float[] grid73g3 ={0f,0.28f, 0.5f, 0.44f};
        float[] grid73g4 ={0.5f,0.28f, 0.5f, 0.44f};
        float[] grid73g5 ={0f,0.72f,  0.5f, 0.28f};
        float[] grid73g6 ={0.5f,0.72f, 0.5f, 0.28f};
        grid73.add(grid73g1);
        grid73.add(grid73g2);
        grid73.add(grid73g3);
        grid73.add(grid73g4);
        grid73.add(grid73g5);
        grid73.add(grid73g6);
        data.add(grid73);

        // Five small cells form an L, three along the 0.34 first row and two more down the 0.34
        // first column at 0.34 and 0.67. They wrap a 0.66 square at 0.34,0.34.
        ArrayList<float[]> grid74= new ArrayList<>();
        float[] grid74g1 ={0f,0f,   0.34f,0.34f};
        float[] grid74g2 ={0.34f,0f, 0.333f,0.34f};
        float[] grid74g3 ={0.67f,0f,   0.333f,0.34f};
        float[] grid74g4 ={0f,0.34f, 0.34f,0.333f};
        float[] grid74g5 ={0f,0.67f, 0.34f,0.333f};
        float[] grid74g6 ={0.34f,0.34f, 0.66f,0.66f};
        grid74.add(grid74g1);
        grid74.add(grid74g2);
        grid74.add(grid74g3);
        grid74.add(grid74g4);
        grid74.add(grid74g5);
        grid74.add(grid74g6);
        data.add(grid74);

        // Three cells across the 0.34 first row, a 0.66 square at 0,0.34, and two 0.333-high cells
        // stacked in the 0.34 column beside it.
        ArrayList<float[]> grid75= new ArrayList<>();
        float[] grid75g1 ={0f,0f,  0.333f,0.34f};
        float[] grid75g2 ={0.333f,0f, 0.333f,0.34f};
        float[] grid75g3 ={0.66f,0f, 0.34f, 0.34f};
        float[] grid75g4 ={0f,0.34f, 0.66f, 0.66f};
        float[] grid75g5 ={0.66f,0.34f, 0.34f, 0.333f};
        float[] grid75g6 ={0.66f,0.67f, 0.34f, 0.333f};
        grid75.add(grid75g1);
        grid75.add(grid75g2);
        grid75.add(grid75g3);
        grid75.add(grid75g4);
        grid75.add(grid75g5);
        grid75.add(grid75g6);
        data.add(grid75);

        // Full-width 0.333 rows at both ends, and a 0.34 middle row at 0.333 split into four
        // 0.25-wide cells.
        ArrayList<float[]> grid76= new ArrayList<>();
        float[] grid76g1 ={0f,0f, 1f,0.333f};
        float[] grid76g2 ={0f,0.333f, 0.25f, 0.34f};
        float[] grid76g3 ={0.25f,0.333f, 0.25f, 0.34f};
        float[] grid76g4 ={0.5f,0.333f, 0.25f, 0.34f};
        float[] grid76g5 ={0.75f,0.333f, 0.25f, 0.34f};
        float[] grid76g6 ={0f,0.67f, 1f, 0.333f};
        grid76.add(grid76g1);
        grid76.add(grid76g2);
        grid76.add(grid76g3);
        grid76.add(grid76g4);
        grid76.add(grid76g5);
        grid76.add(grid76g6);
        data.add(grid76);

        // A 0.34 by 0.66 cell beside a two-by-two block of 0.333 squares, over a full-width last
        // row 0.34 high.
        ArrayList<float[]> grid77= new ArrayList<>();
        float[] grid77g1 ={0f,0f, 0.34f,0.66f};
        float[] grid77g2 ={0.34f,0f, 0.333f,0.333f};
        float[] grid77g3 ={0.67f,0f, 0.333f, 0.333f};
        float[] grid77g4 ={0.34f,0.333f, 0.333f, 0.333f};
        float[] grid77g5 ={0.67f,0.333f, 0.333f, 0.333f};
        float[] grid77g6 ={0f,0.66f, 1f, 0.34f};
        grid77.add(grid77g1);
        grid77.add(grid77g2);
        grid77.add(grid77g3);
        grid77.add(grid77g4);
        grid77.add(grid77g5);
        grid77.add(grid77g6);
        data.add(grid77);

        // A 0.6 by 0.7 cell with three 0.4-wide cells stacked beside it, 0.23, 0.23 and 0.24 high,
        // which add to 0.7 to match it. Two half-width cells fill the last 0.3 row.
        ArrayList<float[]> grid78= new ArrayList<>();
        float[] grid78g1 ={0f,0f, 0.6f,0.7f};
        float[] grid78g2 ={0.6f,0f, 0.4f,0.23f};
        float[] grid78g3 ={0.6f,0.23f, 0.4f,0.23f};
        float[] grid78g4 ={0.6f,0.46f, 0.4f, 0.24f};
        float[] grid78g5 ={0f,0.7f, 0.5f,0.3f};
        float[] grid78g6 ={0.5f, 0.7f,  0.5f, 0.3f};
        grid78.add(grid78g1);
        grid78.add(grid78g2);
        grid78.add(grid78g3);
        grid78.add(grid78g4);
        grid78.add(grid78g5);
        grid78.add(grid78g6);
        data.add(grid78);

        // Three bands: two halves in the 0.333 first row, three cells at the usual thirds in the
        // 0.34 middle row, and two halves in the last row at 0.67.
        ArrayList<float[]> grid79= new ArrayList<>();
        float[] grid79g1 ={0f,0f,  0.5f,0.333f};
        float[] grid79g2 ={0.5f,0f, 0.5f,0.333f};
        float[] grid79g3 ={0f,0.333f, 0.333f,0.34f};
        float[] grid79g4 ={0.333f,0.333f, 0.34f,0.34f};
        float[] grid79g5 ={0.67f,0.333f,  0.333f, 0.34f};
        float[] grid79g6 ={0f,0.67f, 0.5f,0.333f};
        float[] grid79g7 ={0.5f,0.67f, 0.5f,0.333f};
        grid79.add(grid79g1);
        grid79.add(grid79g2);
        grid79.add(grid79g3);
        grid79.add(grid79g4);
        grid79.add(grid79g5);
        grid79.add(grid79g6);
        grid79.add(grid79g7);
        data.add(grid79);

        // The column form of grid79: halves stacked in the first and last 0.333 columns, and three
        // stacked cells in the 0.34 middle column, added between them.
        ArrayList<float[]> grid80= new ArrayList<>();
        float[] grid80g1 ={0f,0f, 0.333f,0.5f};
        float[] grid80g2 ={0f,0.5f, 0.333f,0.5f};
        float[] grid80g3 ={0.333f,0f, 0.34f,0.333f};
        float[] grid80g4 ={0.333f,0.333f, 0.34f,0.34f};
        float[] grid80g5 ={0.333f,0.67f, 0.34f,0.333f};
        float[] grid80g6 ={0.67f,0f, 0.333f, 0.5f};
        float[] grid80g7 ={0.67f,0.5f, 0.333f, 0.5f};
        grid80.add(grid80g1);
        grid80.add(grid80g2);
        grid80.add(grid80g3);
        grid80.add(grid80g4);
        grid80.add(grid80g5);
        grid80.add(grid80g6);
        grid80.add(grid80g7);
        data.add(grid80);

        // Three stacked cells in the first 0.333 column, then the middle 0.333 column and the last
        // 0.34 column, each halved.
        ArrayList<float[]> grid81= new ArrayList<>();
        float[] grid81g1 ={0f,0f, 0.333f,0.333f};
        float[] grid81g2 ={0f,0.333f, 0.333f,0.34f};
        float[] grid81g3 ={0f,0.67f, 0.333f,0.333f};
        float[] grid81g4 ={0.333f,0f, 0.333f,0.5f};
        float[] grid81g5 ={0.333f,0.5f, 0.333f,0.5f};
        float[] grid81g6 ={0.66f,0f, 0.34f, 0.5f};
        float[] grid81g7 ={0.66f,0.5f, 0.34f, 0.5f};
        grid81.add(grid81g1);
        grid81.add(grid81g2);
        grid81.add(grid81g3);
        grid81.add(grid81g4);
        grid81.add(grid81g5);
        grid81.add(grid81g6);
        grid81.add(grid81g7);
        data.add(grid81);

        // The first two columns, 0.333 and 0.34 wide, are halved, and the last 0.333 column is
        // split into three cells. This is grid81 mirrored.
        ArrayList<float[]> grid82= new ArrayList<>();
        float[] grid82g1 ={0f,0f,0.333f,0.5f};
        float[] grid82g2 ={0f,0.5f,0.333f,0.5f};
        float[] grid82g3 ={0.333f,0f,0.34f,0.5f};
        float[] grid82g4 ={0.333f,0.5f,0.34f,0.5f};
        float[] grid82g5 ={0.67f,0f, 0.333f, 0.333f};
        float[] grid82g6 ={0.67f,0.333f, 0.333f,0.34f};
        float[] grid82g7 ={0.67f, 0.67f, 0.333f, 0.333f};
        grid82.add(grid82g1);
        grid82.add(grid82g2);
        grid82.add(grid82g3);
        grid82.add(grid82g4);
        grid82.add(grid82g5);
        grid82.add(grid82g6);
        grid82.add(grid82g7);
        data.add(grid82);

        // Two 0.333 rows each split into halves, then a 0.34 last row at 0.66 holding three cells.
        ArrayList<float[]> grid83= new ArrayList<>();
        float[] grid83g1 ={0f,0f, 0.5f,0.333f};
        float[] grid83g2 ={0.5f,0f, 0.5f,0.333f};
        float[] grid83g3 ={0f,0.333f, 0.5f,0.333f};
        float[] grid83g4 ={0.5f,0.333f, 0.5f, 0.333f};
        float[] grid83g5 ={0f,0.66f, 0.333f, 0.34f};
        float[] grid83g6 ={0.333f,0.66f, 0.34f, 0.34f};
        float[] grid83g7 ={0.67f,0.66f, 0.333f, 0.34f};
        grid83.add(grid83g1);
        grid83.add(grid83g2);
        grid83.add(grid83g3);
        grid83.add(grid83g4);
        grid83.add(grid83g5);
        grid83.add(grid83g6);
        grid83.add(grid83g7);
        data.add(grid83);

        // A 0.34 first row with three cells, then two 0.333 rows at offsets 0.34 and 0.67, each
        // split into halves.
        ArrayList<float[]> grid84= new ArrayList<>();
        float[] grid84g1 ={0f,0f, 0.333f,0.34f};
        float[] grid84g2 ={0.333f,0f, 0.34f,0.34f};
        float[] grid84g3 ={0.67f,0f, 0.333f,0.34f};
        float[] grid84g4 ={0f,0.34f, 0.5f,0.333f};
        float[] grid84g5 ={0.5f,0.34f, 0.5f, 0.333f};
        float[] grid84g6 ={0f,0.67f, 0.5f, 0.333f};
        float[] grid84g7 ={0.5f,0.67f, 0.5f, 0.333f};

        grid84.add(grid84g1);
        grid84.add(grid84g2);
        grid84.add(grid84g3);
        grid84.add(grid84g4);
        grid84.add(grid84g5);
        grid84.add(grid84g6);
        grid84.add(grid84g7);
        data.add(grid84);

        // A half-height first row with three cells at the usual thirds, over a second half row
        // split into four 0.25-wide cells.
        ArrayList<float[]> grid85= new ArrayList<>();
        float[] grid85g1 ={0f,0f, 0.333f,0.5f};
        float[] grid85g2 ={0.333f,0f, 0.34f,0.5f};
        float[] grid85g3 ={0.67f,0f, 0.333f,0.5f};
        float[] grid85g4 ={0f,0.5f, 0.25f, 0.5f};
        float[] grid85g5 ={0.25f,0.5f, 0.25f,0.5f};
        float[] grid85g6 ={0.5f,0.5f, 0.25f, 0.5f};
        float[] grid85g7 ={0.75f,0.5f, 0.25f,0.5f};
        grid85.add(grid85g1);
        grid85.add(grid85g2);
        grid85.add(grid85g3);
        grid85.add(grid85g4);
        grid85.add(grid85g5);
        grid85.add(grid85g6);
        grid85.add(grid85g7);
        data.add(grid85);

        // Four 0.25-high cells stacked in the first half column, and three cells at the usual
        // thirds stacked in the second.
        ArrayList<float[]> grid86= new ArrayList<>();
        float[] grid86g1 ={0f,0f, 0.5f,0.25f};
        float[] grid86g2 ={0f,0.25f, 0.5f,0.25f};
        float[] grid86g3 ={0f,0.5f, 0.5f,0.25f};
        float[] grid86g4 ={0f,0.75f, 0.5f, 0.25f};
        float[] grid86g5 ={0.5f,0f, 0.5f,0.333f};
        float[] grid86g6 ={0.5f,0.333f, 0.5f,0.34f};
        float[] grid86g7 ={0.5f,0.67f, 0.5f,0.333f};
        grid86.add(grid86g1);
        grid86.add(grid86g2);
        grid86.add(grid86g3);
        grid86.add(grid86g4);
        grid86.add(grid86g5);
        grid86.add(grid86g6);
        grid86.add(grid86g7);
        data.add(grid86);

        // Four 0.25-wide columns 0.66 high, then three cells across the 0.34 last row at offset
        // 0.66.
        ArrayList<float[]> grid87= new ArrayList<>();
        float[] grid87g1 ={0f,0f, 0.25f,0.66f};
        float[] grid87g2 ={0.25f,0f, 0.25f,0.66f};
        float[] grid87g3 ={0.5f,0f, 0.25f,0.66f};
        float[] grid87g4 ={0.75f,0f, 0.25f,0.66f};
        float[] grid87g5 ={0f,0.66f, 0.333f,0.34f};
        float[] grid87g6 ={0.333f,0.66f, 0.34f,0.34f};
        float[] grid87g7 ={0.67f,0.66f, 0.333f, 0.34f};
        grid87.add(grid87g1);
        grid87.add(grid87g2);
        grid87.add(grid87g3);
        grid87.add(grid87g4);
        grid87.add(grid87g5);
        grid87.add(grid87g6);
        grid87.add(grid87g7);
        data.add(grid87);

        // A full-width half row, then two 0.25 rows, each holding three cells at the usual thirds.
        ArrayList<float[]> grid88= new ArrayList<>();
        float[] grid88g1 ={0f,0f,  1f,0.5f};
        float[] grid88g2 ={0f,0.5f, 0.333f, 0.25f};
        float[] grid88g3 ={0.333f,0.5f, 0.34f, 0.25f};
        float[] grid88g4 ={0.67f,0.5f,  0.333f, 0.25f};
        float[] grid88g5 ={0f,0.75f, 0.333f,0.25f};
        float[] grid88g6 ={0.333f,0.75f, 0.34f,0.25f};
        float[] grid88g7 ={0.67f,0.75f, 0.333f, 0.25f};
        grid88.add(grid88g1);
        grid88.add(grid88g2);
        grid88.add(grid88g3);
        grid88.add(grid88g4);
        grid88.add(grid88g5);
        grid88.add(grid88g6);
        grid88.add(grid88g7);
        data.add(grid88);

        // Two 0.25 rows of three cells each, then a full-width half row at 0.5. This is grid88
        // turned over.
        ArrayList<float[]> grid89= new ArrayList<>();
        float[] grid89g1 ={0f,0f, 0.333f,0.25f};
        float[] grid89g2 ={0.333f,0f, 0.34f,0.25f};
        float[] grid89g3 ={0.67f,0f,  0.333f, 0.25f};
        float[] grid89g4 ={0f,0.25f, 0.333f,0.25f};
        float[] grid89g5 ={0.333f,0.25f, 0.34f,0.25f};
        float[] grid89g6 ={0.67f,0.25f, 0.333f, 0.25f};
        float[] grid89g7 ={0f,0.5f, 1f,0.5f};

        grid89.add(grid89g1);
        grid89.add(grid89g2);
        grid89.add(grid89g3);
        grid89.add(grid89g4);
        grid89.add(grid89g5);
        grid89.add(grid89g6);
        grid89.add(grid89g7);
        data.add(grid89);

        // A full-height 0.34 middle column flanked by two 0.333 columns, each split into three
        // stacked cells. The tall cell is added fourth, between the two groups.
        ArrayList<float[]> grid90= new ArrayList<>();
        float[] grid90g1 ={0f,0f, 0.333f,0.333f};
        float[] grid90g2 ={0f,0.333f, 0.333f,0.34f};
        float[] grid90g3 ={0f,0.67f, 0.333f,0.333f};
        float[] grid90g4 ={0.333f,0f, 0.34f,1f};
        float[] grid90g5 ={0.67f,0f, 0.333f, 0.333f};
        float[] grid90g6 ={0.67f,0.333f, 0.333f, 0.34f};
        float[] grid90g7 ={0.67f,0.67f, 0.333f, 0.333f};

        grid90.add(grid90g1);
        grid90.add(grid90g2);
        grid90.add(grid90g3);
        grid90.add(grid90g4);
        grid90.add(grid90g5);
        grid90.add(grid90g6);
        grid90.add(grid90g7);
        data.add(grid90);

        // The row form of grid90: three cells in the first 0.333 row, one full-width 0.34 middle
        // row, and three cells in the last row.
        ArrayList<float[]> grid91= new ArrayList<>();
        float[] grid91g1 ={0f,0f, 0.333f,0.333f};
        float[] grid91g2 ={0.333f,0f, 0.34f,0.333f};
        float[] grid91g3 ={0.67f,0f,  0.333f, 0.333f};
        float[] grid91g4 ={0f,0.333f, 1f,0.34f};
        float[] grid91g5 ={0f,0.67f, 0.333f,0.333f};
        float[] grid91g6 ={0.333f,0.67f, 0.34f,0.333f};
        float[] grid91g7 ={0.67f,0.67f, 0.333f, 0.333f};
        grid91.add(grid91g1);
        grid91.add(grid91g2);
        grid91.add(grid91g3);
        grid91.add(grid91g4);
        grid91.add(grid91g5);
        grid91.add(grid91g6);
        grid91.add(grid91g7);
        data.add(grid91);

        // The first half column holds a cell 0.333 high and one 0.67 high. The second half holds
        // two 0.25-wide cells in the first band, a 0.5-wide cell in the 0.34 middle band, and two
        // 0.25-wide cells in the last band.
        ArrayList<float[]> grid92= new ArrayList<>();
        float[] grid92g1 ={0f,0f, 0.5f,0.333f};
        float[] grid92g2 ={0.5f,0f, 0.25f,0.333f};
        float[] grid92g3 ={0.75f,0f, 0.25f, 0.333f};
        float[] grid92g4 ={0f,0.333f, 0.5f,0.67f};
        float[] grid92g5 ={0.5f,0.333f, 0.5f,0.34f};
        float[] grid92g6 ={0.5f,0.67f, 0.25f, 0.333f};
        float[] grid92g7 ={0.75f, 0.67f, 0.25f, 0.333f};

        grid92.add(grid92g1);
        grid92.add(grid92g2);
        grid92.add(grid92g3);
        grid92.add(grid92g4);
        grid92.add(grid92g5);
        grid92.add(grid92g6);
        grid92.add(grid92g7);
        data.add(grid92);

        // Two half squares in the first row, a full-width 0.25 row at 0.5, then four 0.25 squares
        // in the last row.
        ArrayList<float[]> grid93= new ArrayList<>();
        float[] grid93g1 ={0f,0f, 0.5f,0.5f};
        float[] grid93g2 ={0.5f,0f, 0.5f,0.5f};
        float[] grid93g3 ={0f,0.5f, 1f, 0.25f};
        float[] grid93g4 ={0f,0.75f, 0.25f,0.25f};
        float[] grid93g5 ={0.25f,0.75f, 0.25f,0.25f};
        float[] grid93g6 ={0.5f,0.75f, 0.25f, 0.25f};
        float[] grid93g7 ={0.75f, 0.75f, 0.25f, 0.25f};

        grid93.add(grid93g1);
        grid93.add(grid93g2);
        grid93.add(grid93g3);
        grid93.add(grid93g4);
        grid93.add(grid93g5);
        grid93.add(grid93g6);
        grid93.add(grid93g7);
        data.add(grid93);

        // Full-width 0.25 rows at both ends. In the middle half, a 0.34 by 0.5 cell sits between
        // two columns of two 0.25-high cells.
        ArrayList<float[]> grid94= new ArrayList<>();
        float[] grid94g1 ={0f,0f, 1f,0.25f};
        float[] grid94g2 ={0f,0.25f, 0.333f,0.25f};
        float[] grid94g3 ={0f,0.5f, 0.333f,0.25f};
        float[] grid94g4 ={0.333f,0.25f, 0.34f, 0.5f};
        float[] grid94g5 ={0.67f,0.25f, 0.333f, 0.25f};
        float[] grid94g6 ={0.67f,0.5f, 0.333f, 0.25f};
        float[] grid94g7 ={0f, 0.75f ,1f, 0.25f};
        grid94.add(grid94g1);
        grid94.add(grid94g2);
        grid94.add(grid94g3);
        grid94.add(grid94g4);
        grid94.add(grid94g5);
        grid94.add(grid94g6);
        grid94.add(grid94g7);
        data.add(grid94);

        // The second half column holds a 0.5 by 0.67 cell over a 0.5 by 0.333 cell at 0.67. The
        // first half holds two 0.25-wide cells, a 0.5 by 0.34 cell in the middle band, and two
        // more 0.25-wide cells.
        ArrayList<float[]> grid95= new ArrayList<>();
        float[] grid95g1 ={0f,0f, 0.25f,0.333f};
        float[] grid95g2 ={0.25f,0f, 0.25f,0.333f};
        float[] grid95g3 ={0.5f,0f, 0.5f,0.67f};
        float[] grid95g4 ={0f,0.333f, 0.5f,0.34f};
        float[] grid95g5 ={0f,0.67f, 0.25f,0.333f};
        float[] grid95g6 ={0.25f,0.67f, 0.25f,0.333f};
        float[] grid95g7 ={0.5f, 0.67f, 0.5f, 0.333f};

        grid95.add(grid95g1);
        grid95.add(grid95g2);
        grid95.add(grid95g3);
        grid95.add(grid95g4);
        grid95.add(grid95g5);
        grid95.add(grid95g6);
        grid95.add(grid95g7);
        data.add(grid95);

        // Three stacked cells in a 0.34 first column, two 0.66-wide rows of 0.333 beside them, and
        // two 0.333-wide cells finishing the 0.34 last row.
        ArrayList<float[]> grid96= new ArrayList<>();
        float[] grid96g1 ={0f,0f, 0.34f,0.333f};
        float[] grid96g2 ={0f,0.333f, 0.34f,0.333f};
        float[] grid96g3 ={0f,0.66f, 0.34f,0.34f};
        float[] grid96g4 ={0.34f,0f, 0.66f,0.333f};
        float[] grid96g5 ={0.34f,0.333f, 0.66f,0.333f};
        float[] grid96g6 ={0.34f,0.66f, 0.333f, 0.34f};
        float[] grid96g7 ={0.67f, 0.66f, 0.333f, 0.34f};

        grid96.add(grid96g1);
        grid96.add(grid96g2);
        grid96.add(grid96g3);
        grid96.add(grid96g4);
        grid96.add(grid96g5);
        grid96.add(grid96g6);
        grid96.add(grid96g7);
        data.add(grid96);

        // Mirror of grid96 on the first axis: two 0.66-wide rows at offset 0, a 0.34 column at
        // 0.66 and two 0.333 cells in the last row. The corner 0.34 square is added last, apart
        // from the rest of its column.
        ArrayList<float[]> grid97= new ArrayList<>();
        float[] grid97g1 ={0f,0f, 0.66f,0.333f};
        float[] grid97g2 ={0f,0.333f, 0.66f,0.333f};
        float[] grid97g3 ={0f,0.66f, 0.333f,0.34f};
        float[] grid97g4 ={0.66f,0f, 0.34f,0.333f};
        float[] grid97g5 ={0.66f,0.333f, 0.34f,0.333f};
        float[] grid97g6 ={0.333f,0.66f, 0.333f, 0.34f};
        float[] grid97g7 ={0.66f, 0.66f, 0.34f, 0.34f};

        grid97.add(grid97g1);
        grid97.add(grid97g2);
        grid97.add(grid97g3);
        grid97.add(grid97g4);
        grid97.add(grid97g5);
        grid97.add(grid97g6);
        grid97.add(grid97g7);
        data.add(grid97);

        // A 0.34 square at the origin, a 0.34 by 0.66 cell under it and a 0.66 by 0.34 cell beside
        // it. Together they frame a two-by-two block of 0.333 squares starting at 0.34,0.34.
        ArrayList<float[]> grid98= new ArrayList<>();
        float[] grid98g1 ={0f,0f, 0.34f,0.34f};
        float[] grid98g2 ={0f,0.34f, 0.34f,0.66f};
        float[] grid98g3 ={0.34f,0f, 0.66f,0.34f};
        float[] grid98g4 ={0.34f,0.34f, 0.333f,0.333f};
        float[] grid98g5 ={0.67f,0.34f, 0.333f,0.333f};
        float[] grid98g6 ={0.34f,0.67f, 0.333f, 0.333f};
        float[] grid98g7 ={0.67f, 0.67f, 0.333f, 0.333f};
        grid98.add(grid98g1);
        grid98.add(grid98g2);
        grid98.add(grid98g3);
        grid98.add(grid98g4);
        grid98.add(grid98g5);
        grid98.add(grid98g6);
        grid98.add(grid98g7);
        data.add(grid98);

        // A 0.66 by 0.34 cell and a 0.34 square in the first row, and a two-by-two block of 0.333
        // squares under the wide cell. A 0.34 by 0.66 cell is added last, beside the block.
        ArrayList<float[]> grid99= new ArrayList<>();
        float[] grid99g1 ={0f,0f, 0.66f,0.34f};
        float[] grid99g2 ={0.66f,0f, 0.34f,0.34f};
        float[] grid99g3 ={0f,0.34f, 0.333f,0.333f};
        float[] grid99g4 ={0.333f,0.34f, 0.333f,0.333f};
        float[] grid99g5 ={0f,0.67f, 0.333f,0.333f};
        float[] grid99g6 ={0.333f,0.67f, 0.333f, 0.333f};
        float[] grid99g7 ={0.66f, 0.34f, 0.34f, 0.66f};
        grid99.add(grid99g1);
        grid99.add(grid99g2);
        grid99.add(grid99g3);
        grid99.add(grid99g4);
        grid99.add(grid99g5);
        grid99.add(grid99g6);
        grid99.add(grid99g7);
        data.add(grid99);

        // A two-by-two block of 0.333 squares at the origin, a 0.66 by 0.34 cell under it, a 0.34
        // by 0.66 cell beside it and a 0.34 square in the far corner. This is grid98 turned over
        // on both axes.
        ArrayList<float[]> grid100= new ArrayList<>();
        float[] grid100g1 ={0f,0f, 0.333f,0.333f};
        float[] grid100g2 ={0.333f,0f, 0.333f,0.333f};
        float[] grid100g3 ={0f,0.333f, 0.333f,0.333f};
        float[] grid100g4 ={0.333f,0.333f, 0.333f,0.333f};
        float[] grid100g5 ={0f,0.66f, 0.66f,0.34f};
        float[] grid100g6 ={0.66f,0f, 0.34f,0.66f};
        float[] grid100g7 ={0.66f, 0.66f, 0.34f, 0.34f};
        grid100.add(grid100g1);
        grid100.add(grid100g2);
        grid100.add(grid100g3);
        grid100.add(grid100g4);
        grid100.add(grid100g5);
        grid100.add(grid100g6);
        grid100.add(grid100g7);
        data.add(grid100);

        // A 0.34 by 0.66 cell and a 0.34 square down the first column, a two-by-two block of 0.333
        // squares beside the tall cell, and a 0.66 by 0.34 cell under the block.
        ArrayList<float[]> grid101= new ArrayList<>();
        float[] grid101g1 ={0f,0f, 0.34f,0.66f};
        float[] grid101g2 ={0f,0.66f, 0.34f,0.34f};
        float[] grid101g3 ={0.34f,0f, 0.333f,0.333f};
        float[] grid101g4 ={0.67f,0f, 0.333f,0.333f};
        float[] grid101g5 ={0.34f,0.333f, 0.333f,0.333f};
        float[] grid101g6 ={0.67f,0.333f, 0.333f, 0.333f};
        float[] grid101g7 ={0.34f, 0.66f, 0.66f, 0.34f};
        grid101.add(grid101g1);
        grid101.add(grid101g2);
        grid101.add(grid101g3);
        grid101.add(grid101g4);
        grid101.add(grid101g5);
        grid101.add(grid101g6);
        grid101.add(grid101g7);
        data.add(grid101);

        // A 0.75 square at the origin bordered by seven 0.25 squares: three down the last column
        // at 0.75, and four along the last row, including the corner at 0.75,0.75.
        ArrayList<float[]> grid102= new ArrayList<>();
        float[] grid102g1 ={0f,0f, 0.75f,0.75f};
        float[] grid102g2 ={0.75f,0f, 0.25f,0.25f};
        float[] grid102g3 ={0.75f,0.25f, 0.25f,0.25f};
        float[] grid102g4 ={0.75f,0.5f, 0.25f,0.25f};
        float[] grid102g5 ={0f,0.75f, 0.25f,0.25f};
        float[] grid102g6 ={0.25f,0.75f, 0.25f, 0.25f};
        float[] grid102g7 ={0.5f, 0.75f, 0.25f, 0.25f};
        float[] grid102g8 ={0.75f, 0.75f, 0.25f, 0.25f};
        grid102.add(grid102g1);
        grid102.add(grid102g2);
        grid102.add(grid102g3);
        grid102.add(grid102g4);
        grid102.add(grid102g5);
        grid102.add(grid102g6);
        grid102.add(grid102g7);
        grid102.add(grid102g8);
        // Appended at index 101, still one below its number as for every earlier layout.
        data.add(grid102);

        // Seven 0.25 squares along the first row and first column, with the origin corner counted
        // once, around a 0.75 square at 0.25,0.25.
        ArrayList<float[]> grid102b= new ArrayList<>();
        float[] grid102bg1 ={0f,0f, 0.25f,0.25f};
        float[] grid102bg2 ={0.25f,0f, 0.25f,0.25f};
        float[] grid102bg3 ={0.5f,0f, 0.25f,0.25f};
        float[] grid102bg4 ={0.75f,0f, 0.25f,0.25f};
        float[] grid102bg5 ={0f,0.25f, 0.25f,0.25f};
        float[] grid102bg6 ={0f,0.5f, 0.25f,0.25f};
        float[] grid102bg7 ={0f,0.75f, 0.25f, 0.25f};
        float[] grid102bg8 ={0.25f, 0.25f, 0.75f, 0.75f};
        grid102b.add(grid102bg1);
        grid102b.add(grid102bg2);
        grid102b.add(grid102bg3);
        grid102b.add(grid102bg4);
        grid102b.add(grid102bg5);
        grid102b.add(grid102bg6);
        grid102b.add(grid102bg7);
        grid102b.add(grid102bg8);
        // Appended at index 102, which shifts every later layout by one, so from grid103 on a
        // layout's index equals its number.
        data.add(grid102b);

        // Four 0.25 squares across the first row, then a 0.75 square at 0,0.25 with three 0.25
        // squares stacked in the last column beside it.
        ArrayList<float[]> grid103= new ArrayList<>();
        float[] grid103g1 ={0f,0f, 0.25f,0.25f};
        float[] grid103g2 ={0.25f,0f, 0.25f,0.25f};
        float[] grid103g3 ={0.5f,0f, 0.25f,0.25f};
        float[] grid103g4 ={0.75f,0f, 0.25f,0.25f};
        float[] grid103g5 ={0f,0.25f, 0.75f,0.75f};
        float[] grid103g6 ={0.75f,0.25f, 0.25f,0.25f};
        float[] grid103g7 ={0.75f,0.5f, 0.25f,0.25f};
        float[] grid103g8 ={0.75f, 0.75f, 0.25f, 0.25f};
        grid103.add(grid103g1);
        grid103.add(grid103g2);
        grid103.add(grid103g3);
        grid103.add(grid103g4);
        grid103.add(grid103g5);
        grid103.add(grid103g6);
        grid103.add(grid103g7);
        grid103.add(grid103g8);
        data.add(grid103);

        // Four 0.25 squares down the first column, a 0.75 square at 0.25,0, and three 0.25 squares
        // in the last row under it.
        ArrayList<float[]> grid104= new ArrayList<>();
        float[] grid104g1 ={0f,0f, 0.25f,0.25f};
        float[] grid104g2 ={0f,0.25f, 0.25f,0.25f};
        float[] grid104g3 ={0f,0.5f, 0.25f, 0.25f};
        float[] grid104g4 ={0f,0.75f, 0.25f, 0.25f};
        float[] grid104g5 ={0.25f,0f, 0.75f,0.75f};
        float[] grid104g6 ={0.25f,0.75f, 0.25f,0.25f};
        float[] grid104g7 ={0.5f,0.75f, 0.25f, 0.25f};
        float[] grid104g8 ={0.75f, 0.75f, 0.25f, 0.25f};
        grid104.add(grid104g1);
        grid104.add(grid104g2);
        grid104.add(grid104g3);
        grid104.add(grid104g4);
        grid104.add(grid104g5);
        grid104.add(grid104g6);
        grid104.add(grid104g7);
        grid104.add(grid104g8);
        data.add(grid104);

        // Three cells in the first 0.333 row, two halves in the 0.34 middle row, and three cells
        // in the last row, all on the usual thirds.
        ArrayList<float[]> grid105= new ArrayList<>();
        float[] grid105g1 ={0f,0f, 0.333f,0.333f};
        float[] grid105g2 ={0.333f,0f, 0.34f, 0.333f};
        float[] grid105g3 ={0.67f,0f, 0.333f, 0.333f};
        float[] grid105g4 ={0f, 0.333f, 0.5f, 0.34f};
        float[] grid105g5 ={0.5f,0.333f, 0.5f, 0.34f};
        float[] grid105g6 ={0f,0.67f, 0.333f, 0.333f};
        float[] grid105g7 ={0.333f,0.67f, 0.34f, 0.333f};
        float[] grid105g8 ={0.67f, 0.67f, 0.333f, 0.333f};
        grid105.add(grid105g1);
        grid105.add(grid105g2);
        grid105.add(grid105g3);
        grid105.add(grid105g4);
        grid105.add(grid105g5);
        grid105.add(grid105g6);
        grid105.add(grid105g7);
        grid105.add(grid105g8);
        data.add(grid105);

        // The column form of grid105: three stacked cells in each outer 0.333 column, and a 0.34
        // middle column cut into halves, added between them.
        ArrayList<float[]> grid106= new ArrayList<>();
        float[] grid106g1 ={0f,0f, 0.333f,0.333f};
        float[] grid106g2 ={0f,0.333f, 0.333f,0.34f};
        float[] grid106g3 ={0f,0.67f, 0.333f,0.333f};
        float[] grid106g4 ={0.333f,0f, 0.34f, 0.5f};
        float[] grid106g5 ={0.333f,0.5f, 0.34f, 0.5f};
        float[] grid106g6 ={0.67f,0f, 0.333f, 0.333f};
        float[] grid106g7 ={0.67f,0.333f, 0.333f, 0.34f};
        float[] grid106g8 ={0.67f, 0.67f, 0.333f, 0.333f};
        grid106.add(grid106g1);
        grid106.add(grid106g2);
        grid106.add(grid106g3);
        grid106.add(grid106g4);
        grid106.add(grid106g5);
        grid106.add(grid106g6);
        grid106.add(grid106g7);
        grid106.add(grid106g8);
        data.add(grid106);

        // Two 0.333 columns of three stacked cells each, followed by a 0.34 column at 0.66 split
        // into halves.
        ArrayList<float[]> grid107= new ArrayList<>();
        float[] grid107g1 ={0f,0f, 0.333f,0.333f};
        float[] grid107g2 ={0f,0.333f, 0.333f,0.34f};
        float[] grid107g3 ={0f,0.67f, 0.333f, 0.333f};
        float[] grid107g4 ={0.333f,0f, 0.333f, 0.333f};
        float[] grid107g5 ={0.333f,0.333f, 0.333f,0.34f};
        float[] grid107g6 ={0.333f,0.67f, 0.333f, 0.333f};
        float[] grid107g7 ={0.66f,0f, 0.34f, 0.5f};
        float[] grid107g8 ={0.66f, 0.5f, 0.34f, 0.5f};
        grid107.add(grid107g1);
        grid107.add(grid107g2);
        grid107.add(grid107g3);
        grid107.add(grid107g4);
        grid107.add(grid107g5);
        grid107.add(grid107g6);
        grid107.add(grid107g7);
        grid107.add(grid107g8);
        data.add(grid107);

        // A 0.34 first column split into halves, then two 0.333 columns of three stacked cells.
        // This is grid107 mirrored.
        ArrayList<float[]> grid108= new ArrayList<>();
        float[] grid108g1 ={0f,0f, 0.34f,0.5f};
        float[] grid108g2 ={0f,0.5f, 0.34f,0.5f};
        float[] grid108g3 ={0.34f,0f, 0.333f,0.333f};
        float[] grid108g4 ={0.34f,0.333f,0.333f, 0.34f};
        float[] grid108g5 ={0.34f,0.67f, 0.333f, 0.333f};
        float[] grid108g6 ={0.67f,0f, 0.333f, 0.333f};
        float[] grid108g7 ={0.67f,0.333f, 0.333f, 0.34f};
        float[] grid108g8 ={0.67f, 0.67f, 0.333f, 0.333f};
        grid108.add(grid108g1);
        grid108.add(grid108g2);
        grid108.add(grid108g3);
        grid108.add(grid108g4);
        grid108.add(grid108g5);
        grid108.add(grid108g6);
        grid108.add(grid108g7);
        grid108.add(grid108g8);
        data.add(grid108);

        // Four quadrants with alternating cuts. The quadrants at 0,0 and 0.5,0.5 each hold two
        // 0.25-high rows, and the other two each hold two 0.25-wide columns.
        ArrayList<float[]> grid109= new ArrayList<>();
        float[] grid109g1 ={0f,0f, 0.5f,0.25f};
        float[] grid109g2 ={0f,0.25f, 0.5f,0.25f};
        float[] grid109g3 ={0f,0.5f, 0.25f,0.5f};
        float[] grid109g4 ={0.25f,0.5f, 0.25f,0.5f};
        float[] grid109g5 ={0.5f,0f, 0.25f,0.5f};
        float[] grid109g6 ={0.75f,0f, 0.25f, 0.5f};
        float[] grid109g7 ={0.5f,0.5f, 0.5f, 0.25f};
        float[] grid109g8 ={0.5f,0.75f, 0.5f, 0.25f};
        grid109.add(grid109g1);
        grid109.add(grid109g2);
        grid109.add(grid109g3);
        grid109.add(grid109g4);
        grid109.add(grid109g5);
        grid109.add(grid109g6);
        grid109.add(grid109g7);
        grid109.add(grid109g8);
        data.add(grid109);

        // The cuts of grid109 flipped: columns in the quadrants at 0,0 and 0.5,0.5, rows in the
        // quadrants at 0.5,0 and 0,0.5.
        ArrayList<float[]> grid110= new ArrayList<>();
        float[] grid110g1 ={0f,0f, 0.25f,0.5f};
        float[] grid110g2 ={0.25f,0f, 0.25f,0.5f};
        float[] grid110g3 ={0.5f,0f, 0.5f,0.25f};
        float[] grid110g4 ={0.5f,0.25f, 0.5f,0.25f};
        float[] grid110g5 ={0f,0.5f, 0.5f, 0.25f};
        float[] grid110g6 ={0f,0.75f, 0.5f, 0.25f};
        float[] grid110g7 ={0.5f,0.5f,  0.25f, 0.5f};
        float[] grid110g8 ={0.75f, 0.5f, 0.25f, 0.5f};
        grid110.add(grid110g1);
        grid110.add(grid110g2);
        grid110.add(grid110g3);
        grid110.add(grid110g4);
        grid110.add(grid110g5);
        grid110.add(grid110g6);
        grid110.add(grid110g7);
        grid110.add(grid110g8);
        data.add(grid110);

        // A full-width half row, then a 0.25 row of three cells at the usual thirds and a last
        // 0.25 row of four 0.25 squares.
        ArrayList<float[]> grid111= new ArrayList<>();
        float[] grid111g1 ={0f,0f, 1f,0.5f};
        float[] grid111g2 ={0f,0.5f, 0.333f,0.25f};
        float[] grid111g3 ={0.333f,0.5f, 0.34f,0.25f};
        float[] grid111g4 ={0.67f,0.5f, 0.333f, 0.25f};
        float[] grid111g5 ={0f,0.75f, 0.25f,0.25f};
        float[] grid111g6 ={0.25f,0.75f, 0.25f,0.25f};
        float[] grid111g7 ={0.5f,0.75f, 0.25f, 0.25f};
        float[] grid111g8 ={0.75f, 0.75f, 0.25f, 0.25f};

        grid111.add(grid111g1);
        grid111.add(grid111g2);
        grid111.add(grid111g3);
        grid111.add(grid111g4);
        grid111.add(grid111g5);
        grid111.add(grid111g6);
        grid111.add(grid111g7);
        grid111.add(grid111g8);
        data.add(grid111);

        // Four 0.25 squares in the first row, three cells at the usual thirds in the 0.25 row at
        // 0.25, then a full-width half row.
        ArrayList<float[]> grid112= new ArrayList<>();
        float[] grid112g1 ={0f,0f, 0.25f,0.25f};
        float[] grid112g2 ={0.25f,0f, 0.25f,0.25f};
        float[] grid112g3 ={0.5f,0f, 0.25f,0.25f};
        float[] grid112g4 ={0.75f,0f, 0.25f,0.25f};
        float[] grid112g5 ={0f,0.25f, 0.333f,0.25f};
        float[] grid112g6 ={0.333f,0.25f, 0.34f, 0.25f};
        float[] grid112g7 ={0.67f,0.25f, 0.333f, 0.25f};
        float[] grid112g8 ={0f,0.5f, 1f, 0.5f};

        grid112.add(grid112g1);
        grid112.add(grid112g2);
        grid112.add(grid112g3);
        grid112.add(grid112g4);
        grid112.add(grid112g5);
        grid112.add(grid112g6);
        grid112.add(grid112g7);
        grid112.add(grid112g8);
        data.add(grid112);

        // An even grid of four columns by two rows: eight 0.25 by 0.5 cells, the first row before
        // the second.
        ArrayList<float[]> grid113= new ArrayList<>();
        float[] grid113g1 ={0f,0f, 0.25f,0.5f};
        float[] grid113g2 ={0.25f,0f, 0.25f,0.5f};
        float[] grid113g3 ={0.5f,0f, 0.25f,0.5f};
        float[] grid113g4 ={0.75f,0f, 0.25f,0.5f};
        float[] grid113g5 ={0f,0.5f, 0.25f,0.5f};
        float[] grid113g6 ={0.25f,0.5f, 0.25f,0.5f};
        float[] grid113g7 ={0.5f,0.5f, 0.25f, 0.5f};
        float[] grid113g8 ={0.75f, 0.5f, 0.25f, 0.5f};
        grid113.add(grid113g1);
        grid113.add(grid113g2);
        grid113.add(grid113g3);
        grid113.add(grid113g4);
        grid113.add(grid113g5);
        grid113.add(grid113g6);
        grid113.add(grid113g7);
        grid113.add(grid113g8);
        data.add(grid113);

        // Two 0.66-wide rows, 0.37 and 0.38 high, whose sum of 0.75 leaves a 0.25 last row for two
        // 0.333-wide cells. Beside them is a 0.34 column of four 0.25-high cells, added before
        // that last row.
        ArrayList<float[]> grid114= new ArrayList<>();
        float[] grid114g1 ={0f,0f, 0.66f,0.37f};
        float[] grid114g2 ={0f,0.37f, 0.66f,0.38f};
        float[] grid114g3 ={0.66f,0f, 0.34f,0.25f};
        float[] grid114g4 ={0.66f,0.25f, 0.34f,0.25f};
        float[] grid114g5 ={0.66f,0.5f, 0.34f,0.25f};
        float[] grid114g6 ={0.66f,0.75f, 0.34f, 0.25f};
        float[] grid114g7 ={0f,0.75f, 0.333f,0.25f};
        float[] grid114g8 ={0.333f,0.75f, 0.333f, 0.25f};

        grid114.add(grid114g1);
        grid114.add(grid114g2);
        grid114.add(grid114g3);
        grid114.add(grid114g4);
        grid114.add(grid114g5);
        grid114.add(grid114g6);
        grid114.add(grid114g7);
        grid114.add(grid114g8);
        data.add(grid114);

        // Two half-width columns, each of four 0.25-high rows: eight 0.5 by 0.25 cells, with the
        // first column's four before the second's.
        ArrayList<float[]> grid115= new ArrayList<>();
        float[] grid115g1 ={0f,0f, 0.5f,0.25f};
        float[] grid115g2 ={0f,0.25f, 0.5f,0.25f};
        float[] grid115g3 ={0f,0.5f, 0.5f,0.25f};
        float[] grid115g4 ={0f,0.75f, 0.5f,0.25f};
        float[] grid115g5 ={0.5f,0f, 0.5f,0.25f};
        float[] grid115g6 ={0.5f,0.25f, 0.5f,0.25f};
        float[] grid115g7 ={0.5f,0.5f, 0.5f, 0.25f};
        float[] grid115g8 ={0.5f,0.75f, 0.5f, 0.25f};

        grid115.add(grid115g1);
        grid115.add(grid115g2);
        grid115.add(grid115g3);
        grid115.add(grid115g4);
        grid115.add(grid115g5);
        grid115.add(grid115g6);
        grid115.add(grid115g7);
        grid115.add(grid115g8);
        data.add(grid115);

        // Four 0.25-wide columns, each cut once: at 0.35 in the first and third, and at 0.65 in
        // the second and fourth, so the cuts zigzag across the area.
        ArrayList<float[]> grid116= new ArrayList<>();
        float[] grid116g1 ={0f,0f, 0.25f,0.35f};
        float[] grid116g2 ={0f,0.35f, 0.25f,0.65f};
        float[] grid116g3 ={0.25f,0f, 0.25f,0.65f};
        float[] grid116g4 ={0.25f,0.65f, 0.25f,0.35f};
        float[] grid116g5 ={0.5f,0f, 0.25f,0.35f};
        float[] grid116g6 ={0.5f,0.35f, 0.25f, 0.65f};
        float[] grid116g7 ={0.75f,0f, 0.25f, 0.65f};
        float[] grid116g8 ={0.75f,0.65f, 0.25f, 0.35f};

        grid116.add(grid116g1);
        grid116.add(grid116g2);
        grid116.add(grid116g3);
        grid116.add(grid116g4);
        grid116.add(grid116g5);
        grid116.add(grid116g6);
        grid116.add(grid116g7);
        grid116.add(grid116g8);
        data.add(grid116);

        // A half square at the origin beside two 0.25-high rows. In the second half row, a 0.5
        // square at 0.25,0.5 sits between two stacked 0.25 squares on each side.
        ArrayList<float[]> grid117= new ArrayList<>();
        float[] grid117g1 ={0f,0f, 0.5f, 0.5f};
        float[] grid117g2 ={0.5f,0f, 0.5f,0.25f};
        float[] grid117g3 ={0.5f,0.25f, 0.5f,0.25f};
        float[] grid117g4 ={0f,0.5f, 0.25f, 0.25f};
        float[] grid117g5 ={0f,0.75f, 0.25f, 0.25f};
        float[] grid117g6 ={0.25f,0.5f, 0.5f, 0.5f};
        float[] grid117g7 ={0.75f, 0.5f, 0.25f, 0.25f};
        float[] grid117g8 ={0.75f, 0.75f, 0.25f, 0.25f};

        grid117.add(grid117g1);
        grid117.add(grid117g2);
        grid117.add(grid117g3);
        grid117.add(grid117g4);
        grid117.add(grid117g5);
        grid117.add(grid117g6);
        grid117.add(grid117g7);
        grid117.add(grid117g8);
        data.add(grid117);

        // Two half squares in the first row. The second half row is cut along the first axis into
        // 0.25 squares at each side and two 0.5 by 0.25 cells in the middle.
        ArrayList<float[]> grid118= new ArrayList<>();
        float[] grid118g1 ={0f,0f, 0.5f,0.5f};
        float[] grid118g2 ={0.5f,0f, 0.5f, 0.5f};
        float[] grid118g3 ={0f,0.5f, 0.25f,0.25f};
        float[] grid118g4 ={0f,0.75f, 0.25f,0.25f};
        float[] grid118g5 ={0.25f,0.5f, 0.5f, 0.25f};
        float[] grid118g6 ={0.25f,0.75f,0.5f,0.25f};
        float[] grid118g7 ={0.75f, 0.5f, 0.25f, 0.25f};
        float[] grid118g8 ={0.75f, 0.75f, 0.25f,0.25f};

        grid118.add(grid118g1);
        grid118.add(grid118g2);
        grid118.add(grid118g3);
        grid118.add(grid118g4);
        grid118.add(grid118g5);
        grid118.add(grid118g6);
        grid118.add(grid118g7);
        grid118.add(grid118g8);
        data.add(grid118);

        // Two half squares in the first row, then two 0.25 rows of three cells at the usual
        // thirds. These are listed one column at a time, not row by row.
        ArrayList<float[]> grid119= new ArrayList<>();
        float[] grid119g1 ={0f,0f, 0.5f,0.5f};
        float[] grid119g2 ={0.5f,0f, 0.5f,0.5f};
        float[] grid119g3 ={0f,0.5f, 0.333f,0.25f};
        float[] grid119g4 ={0f,0.75f, 0.333f,0.25f};
        float[] grid119g5 ={0.333f,0.5f, 0.34f,0.25f};
        float[] grid119g6 ={0.333f,0.75f, 0.34f, 0.25f};
        float[] grid119g7 ={0.67f, 0.5f, 0.333f, 0.25f};
        float[] grid119g8 ={0.67f, 0.75f, 0.333f, 0.25f};

        grid119.add(grid119g1);
        grid119.add(grid119g2);
        grid119.add(grid119g3);
        grid119.add(grid119g4);
        grid119.add(grid119g5);
        grid119.add(grid119g6);
        grid119.add(grid119g7);
        grid119.add(grid119g8);
        data.add(grid119);

        // Two half squares stacked in the first column, then two 0.25-wide columns, each cut into
        // three at the usual thirds.
        ArrayList<float[]> grid120= new ArrayList<>();
        float[] grid120g1 ={0f,0f, 0.5f,0.5f};
        float[] grid120g2 ={0f,0.5f, 0.5f,0.5f};
        float[] grid120g3 ={0.5f,0f, 0.25f,0.333f};
        float[] grid120g4 ={0.5f,0.333f, 0.25f, 0.34f};
        float[] grid120g5 ={0.5f,0.67f, 0.25f,0.333f};
        float[] grid120g6 ={0.75f,0f, 0.25f,0.333f};
        float[] grid120g7 ={0.75f,0.333f, 0.25f,0.34f};
        float[] grid120g8 ={0.75f, 0.67f, 0.25f, 0.333f};

        grid120.add(grid120g1);
        grid120.add(grid120g2);
        grid120.add(grid120g3);
        grid120.add(grid120g4);
        grid120.add(grid120g5);
        grid120.add(grid120g6);
        grid120.add(grid120g7);
        grid120.add(grid120g8);
        data.add(grid120);

        // Quadrants cut three ways: whole half squares at 0,0 and 0.5,0.5, a two-by-two of 0.25
        // squares at 0.5,0, and two 0.5 by 0.25 rows at 0,0.5.
        ArrayList<float[]> grid121= new ArrayList<>();
        float[] grid121g1 ={0f,0f, 0.5f,0.5f};
        float[] grid121g2 ={0.5f,0f, 0.25f,0.25f};
        float[] grid121g3 ={0.75f,0f, 0.25f,0.25f};
        float[] grid121g4 ={0.5f,0.25f, 0.25f, 0.25f};
        float[] grid121g5 ={0.75f,0.25f, 0.25f,0.25f};
        float[] grid121g6 ={0f,0.5f, 0.5f, 0.25f};
        float[] grid121g7 ={0f,0.75f, 0.5f, 0.25f};
        float[] grid121g8 ={0.5f, 0.5f, 0.5f, 0.5f};

        grid121.add(grid121g1);
        grid121.add(grid121g2);
        grid121.add(grid121g3);
        grid121.add(grid121g4);
        grid121.add(grid121g5);
        grid121.add(grid121g6);
        grid121.add(grid121g7);
        grid121.add(grid121g8);
        data.add(grid121);

        // A two-by-two block of 0.333 by 0.25 cells over a 0.66 by 0.5 cell, beside a 0.34 column
        // of three cells at the usual thirds.
        ArrayList<float[]> grid122= new ArrayList<>();
        float[] grid122g1 ={0f,0f, 0.333f,0.25f};
        float[] grid122g2 ={0f,0.25f, 0.333f,0.25f};
        float[] grid122g3 ={0.333f,0f, 0.333f,0.25f};
        float[] grid122g4 ={0.333f,0.25f, 0.333f, 0.25f};
        float[] grid122g5 ={0f,0.5f, 0.66f,0.5f};
        float[] grid122g6 ={0.66f,0f, 0.34f, 0.333f};
        float[] grid122g7 ={0.66f,0.333f, 0.34f, 0.34f};
        float[] grid122g8 ={0.66f,0.67f, 0.34f, 0.333f};

        grid122.add(grid122g1);
        grid122.add(grid122g2);
        grid122.add(grid122g3);
        grid122.add(grid122g4);
        grid122.add(grid122g5);
        grid122.add(grid122g6);
        grid122.add(grid122g7);
        grid122.add(grid122g8);
        data.add(grid122);

        // The three-by-three grid on the usual thirds for both axes, nine cells listed row by row.
        ArrayList<float[]> grid123= new ArrayList<>();
        float[] grid123g1 ={0f,0f, 0.333f,0.333f};
        float[] grid123g2 ={0.333f,0f, 0.34f,0.333f};
        float[] grid123g3 ={0.67f,0f, 0.333f, 0.333f};
        float[] grid123g4 ={0f,0.333f, 0.333f,0.34f};
        float[] grid123g5 ={0.333f,0.333f, 0.34f,0.34f};
        float[] grid123g6 ={0.67f,0.333f, 0.333f,0.34f};
        float[] grid123g7 ={0f,0.67f, 0.333f,0.333f};
        float[] grid123g8 ={0.333f, 0.67f, 0.34f, 0.333f};
        float[] grid123g9 ={0.67f,0.67f, 0.333f,0.333f};

        grid123.add(grid123g1);
        grid123.add(grid123g2);
        grid123.add(grid123g3);
        grid123.add(grid123g4);
        grid123.add(grid123g5);
        grid123.add(grid123g6);
        grid123.add(grid123g7);
        grid123.add(grid123g8);
        grid123.add(grid123g9);
        data.add(grid123);

        // A 0.66 by 0.5 cell over a two-by-two block of 0.333 by 0.25 cells, beside a 0.34 column
        // of four 0.25-high cells.
        ArrayList<float[]> grid124= new ArrayList<>();
        float[] grid124g1 ={0f,0f, 0.66f,0.5f};
        float[] grid124g2 ={0f,0.5f, 0.333f,0.25f};
        float[] grid124g3 ={0.333f,0.5f, 0.333f,0.25f};
        float[] grid124g4 ={0f,0.75f, 0.333f,0.25f};
        float[] grid124g5 ={0.333f,0.75f, 0.333f, 0.25f};
        float[] grid124g6 ={0.66f,0f, 0.34f, 0.25f};
        float[] grid124g7 ={0.66f,0.25f, 0.34f, 0.25f};
        float[] grid124g8 ={0.66f,0.5f, 0.34f, 0.25f};
        float[] grid124g9 ={0.66f,0.75f, 0.34f, 0.25f};

        grid124.add(grid124g1);
        grid124.add(grid124g2);
        grid124.add(grid124g3);
        grid124.add(grid124g4);
        grid124.add(grid124g5);
        grid124.add(grid124g6);
        grid124.add(grid124g7);
        grid124.add(grid124g8);
        grid124.add(grid124g9);
        data.add(grid124);

        // A ring of eight cells in alternating orientation, 0.37 by 0.26 or 0.26 by 0.37, with two
        // per side, around a 0.48 centre square at 0.26,0.26. The sides close because 0.37 + 0.37
        // + 0.26 = 1 and 0.26 + 0.48 + 0.26 = 1.
        ArrayList<float[]> grid125= new ArrayList<>();
        float[] grid125g1 ={0f,0f, 0.37f,0.26f};
        float[] grid125g2 ={0.37f,0f, 0.37f,0.26f};
        float[] grid125g3 ={0f,0.26f, 0.26f,0.37f};
        float[] grid125g4 ={0f,0.63f, 0.26f,0.37f};
        float[] grid125g5 ={0.26f,0.74f, 0.37f, 0.26f};
        float[] grid125g6 ={0.63f,0.74f, 0.37f, 0.26f};
        float[] grid125g7 ={0.74f,0f, 0.26f, 0.37f};
        float[] grid125g8 ={0.74f,0.37f, 0.26f, 0.37f};
        float[] grid125g9 ={0.26f,0.26f, 0.48f, 0.48f};

        grid125.add(grid125g1);
        grid125.add(grid125g2);
        grid125.add(grid125g3);
        grid125.add(grid125g4);
        grid125.add(grid125g5);
        grid125.add(grid125g6);
        grid125.add(grid125g7);
        grid125.add(grid125g8);
        grid125.add(grid125g9);
        data.add(grid125);

        // A 0.5 by 0.66 cell at 0.25,0 flanked by two stacked 0.25 by 0.333 cells on each side,
        // over a 0.34 last row of four 0.25-wide cells.
        ArrayList<float[]> grid126= new ArrayList<>();
        float[] grid126g1 ={0f,0f, 0.25f,0.333f};
        float[] grid126g2 ={0f,0.333f, 0.25f,0.333f};
        float[] grid126g3 ={0.25f,0f, 0.5f,0.66f};
        float[] grid126g4 ={0.75f,0f, 0.25f,0.333f};
        float[] grid126g5 ={0.75f,0.333f, 0.25f,0.333f};
        float[] grid126g6 ={0f,0.66f, 0.25f,0.34f};
        float[] grid126g7 ={0.25f, 0.66f, 0.25f, 0.34f};
        float[] grid126g8 ={0.5f,0.66f, 0.25f, 0.34f};
        float[] grid126g9 ={0.75f,0.66f, 0.25f, 0.34f};

        grid126.add(grid126g1);
        grid126.add(grid126g2);
        grid126.add(grid126g3);
        grid126.add(grid126g4);
        grid126.add(grid126g5);
        grid126.add(grid126g6);
        grid126.add(grid126g7);
        grid126.add(grid126g8);
        grid126.add(grid126g9);
        data.add(grid126);

        // Eight 0.25 squares in two columns of four in the first half, then one full-height half
        // column at 0.5.
        ArrayList<float[]> grid127= new ArrayList<>();
        float[] grid127g1 ={0f,0f, 0.25f,0.25f};
        float[] grid127g2 ={0f,0.25f, 0.25f,0.25f};
        float[] grid127g3 ={0f,0.5f, 0.25f,0.25f};
        float[] grid127g4 ={0f,0.75f, 0.25f, 0.25f};
        float[] grid127g5 ={0.25f,0f, 0.25f,0.25f};
        float[] grid127g6 ={0.25f,0.25f, 0.25f,0.25f};
        float[] grid127g7 ={0.25f,0.5f, 0.25f, 0.25f};
        float[] grid127g8 ={0.25f,0.75f, 0.25f, 0.25f};
        float[] grid127g9 ={0.5f, 0f, 0.5f, 1f};

        grid127.add(grid127g1);
        grid127.add(grid127g2);
        grid127.add(grid127g3);
        grid127.add(grid127g4);
        grid127.add(grid127g5);
        grid127.add(grid127g6);
        grid127.add(grid127g7);
        grid127.add(grid127g8);
        grid127.add(grid127g9);
        data.add(grid127);

        // A full-width half row over two rows of four 0.25 squares each.
        ArrayList<float[]> grid128= new ArrayList<>();
        float[] grid128g1 ={0f,0f, 1f,0.5f};
        float[] grid128g2 ={0f,0.5f, 0.25f,0.25f};
        float[] grid128g3 ={0.25f,0.5f, 0.25f,0.25f};
        float[] grid128g4 ={0.5f,0.5f, 0.25f,0.25f};
        float[] grid128g5 ={0.75f,0.5f, 0.25f,0.25f};
        float[] grid128g6 ={0f,0.75f, 0.25f,0.25f};
        float[] grid128g7 ={0.25f,0.75f, 0.25f, 0.25f};
        float[] grid128g8 ={0.5f,0.75f, 0.25f, 0.25f};
        float[] grid128g9 ={0.75f,0.75f, 0.25f, 0.25f};

        grid128.add(grid128g1);
        grid128.add(grid128g2);
        grid128.add(grid128g3);
        grid128.add(grid128g4);
        grid128.add(grid128g5);
        grid128.add(grid128g6);
        grid128.add(grid128g7);
        grid128.add(grid128g8);
        grid128.add(grid128g9);
        data.add(grid128);

        // A full-height half column, then eight 0.25 squares in two columns of four in the second
        // half. This is grid127 mirrored, with the big cell added first.
        ArrayList<float[]> grid129= new ArrayList<>();
        float[] grid129g1 ={0f,0f, 0.5f,1f};
        float[] grid129g2 ={0.5f,0f, 0.25f,0.25f};
        float[] grid129g3 ={0.5f,0.25f, 0.25f,0.25f};
        float[] grid129g4 ={0.5f,0.5f, 0.25f,0.25f};
        float[] grid129g5 ={0.5f,0.75f, 0.25f,0.25f};
        float[] grid129g6 ={0.75f,0f, 0.25f,0.25f};
        float[] grid129g7 ={0.75f,0.25f, 0.25f, 0.25f};
        float[] grid129g8 ={0.75f,0.5f, 0.25f, 0.25f};
        float[] grid129g9 ={0.75f,0.75f, 0.25f, 0.25f};

        grid129.add(grid129g1);
        grid129.add(grid129g2);
        grid129.add(grid129g3);
        grid129.add(grid129g4);
        grid129.add(grid129g5);
        grid129.add(grid129g6);
        grid129.add(grid129g7);
        grid129.add(grid129g8);
        grid129.add(grid129g9);
        data.add(grid129);

        // Two rows of four 0.25 squares, then a full-width half row at 0.5. This is grid128 turned
        // over.
        ArrayList<float[]> grid130= new ArrayList<>();
        float[] grid130g1 ={0f,0f, 0.25f,0.25f};
        float[] grid130g2 ={0.25f,0f, 0.25f,0.25f};
        float[] grid130g3 ={0.5f,0f, 0.25f,0.25f};
        float[] grid130g4 ={0.75f,0f, 0.25f,0.25f};
        float[] grid130g5 ={0f,0.25f, 0.25f,0.25f};
        float[] grid130g6 ={0.25f,0.25f, 0.25f,0.25f};
        float[] grid130g7 ={0.5f,0.25f, 0.25f, 0.25f};
        float[] grid130g8 ={0.75f,0.25f, 0.25f, 0.25f};
        float[] grid130g9 ={0f,0.5f, 1f, 0.5f};

        grid130.add(grid130g1);
        grid130.add(grid130g2);
        grid130.add(grid130g3);
        grid130.add(grid130g4);
        grid130.add(grid130g5);
        grid130.add(grid130g6);
        grid130.add(grid130g7);
        grid130.add(grid130g8);
        grid130.add(grid130g9);
        data.add(grid130);

        // Three bands holding two, three and four cells: halves in the 0.333 first row, the usual
        // thirds in the 0.34 middle row, and 0.25-wide cells in the last 0.333 row.
        ArrayList<float[]> grid131= new ArrayList<>();
        float[] grid131g1 ={0f,0f, 0.5f,0.333f};
        float[] grid131g2 ={0.5f,0f, 0.5f,0.333f};
        float[] grid131g3 ={0f,0.333f, 0.333f,0.34f};
        float[] grid131g4 ={0.333f,0.333f, 0.34f,0.34f};
        float[] grid131g5 ={0.67f,0.333f, 0.333f, 0.34f};
        float[] grid131g6 ={0f,0.67f, 0.25f,0.333f};
        float[] grid131g7 ={0.25f,0.67f, 0.25f, 0.333f};
        float[] grid131g8 ={0.5f,0.67f, 0.25f, 0.333f};
        float[] grid131g9 ={0.75f,0.67f, 0.25f, 0.333f};

        grid131.add(grid131g1);
        grid131.add(grid131g2);
        grid131.add(grid131g3);
        grid131.add(grid131g4);
        grid131.add(grid131g5);
        grid131.add(grid131g6);
        grid131.add(grid131g7);
        grid131.add(grid131g8);
        grid131.add(grid131g9);
        data.add(grid131);

        // The reverse of grid131: four 0.25-wide cells in the first 0.333 row, three in the 0.34
        // middle row, and two halves in the last row.
        ArrayList<float[]> grid132= new ArrayList<>();
        float[] grid132g1 ={0f,0f, 0.25f,0.333f};
        float[] grid132g2 ={0.25f,0f, 0.25f,0.333f};
        float[] grid132g3 ={0.5f,0f, 0.25f,0.333f};
        float[] grid132g4 ={0.75f,0f, 0.25f,0.333f};
        float[] grid132g5 ={0f,0.333f, 0.333f,0.34f};
        float[] grid132g6 ={0.333f,0.333f, 0.34f, 0.34f};
        float[] grid132g7 ={0.67f,0.333f, 0.333f, 0.34f};
        float[] grid132g8 ={0f,0.67f, 0.5f,0.333f};
        float[] grid132g9 ={0.5f,0.67f, 0.5f, 0.333f};

        grid132.add(grid132g1);
        grid132.add(grid132g2);
        grid132.add(grid132g3);
        grid132.add(grid132g4);
        grid132.add(grid132g5);
        grid132.add(grid132g6);
        grid132.add(grid132g7);
        grid132.add(grid132g8);
        grid132.add(grid132g9);
        data.add(grid132);

        // Three bands in which a half-width cell and two 0.25-wide cells swap sides. The half
        // comes first in the first and last bands and last in the 0.34 middle band.
        ArrayList<float[]> grid133= new ArrayList<>();
        float[] grid133g1 ={0f,0f,0.5f,0.333f};
        float[] grid133g2 ={0.5f,0f,0.25f,0.333f};
        float[] grid133g3 ={0.75f,0f, 0.25f, 0.333f};
        float[] grid133g4 ={0f,0.333f,0.25f,0.34f};
        float[] grid133g5 ={0.25f, 0.333f,0.25f, 0.34f};
        float[] grid133g6 ={0.5f,0.333f, 0.5f, 0.34f};
        float[] grid133g7 ={0f,0.67f, 0.5f,0.333f};
        float[] grid133g8 ={0.5f,0.67f, 0.25f, 0.333f};
        float[] grid133g9 ={0.75f, 0.67f, 0.25f, 0.333f};

        grid133.add(grid133g1);
        grid133.add(grid133g2);
        grid133.add(grid133g3);
        grid133.add(grid133g4);
        grid133.add(grid133g5);
        grid133.add(grid133g6);
        grid133.add(grid133g7);
        grid133.add(grid133g8);
        grid133.add(grid133g9);
        data.add(grid133);

        // Four 0.25-wide cells in the first 0.333 row, two halves in the 0.34 middle row, and
        // three cells at the usual thirds in the last row.
        ArrayList<float[]> grid134= new ArrayList<>();
        float[] grid134g1 ={0f,0f, 0.25f,0.333f};
        float[] grid134g2 ={0.25f,0f, 0.25f,0.333f};
        float[] grid134g3 ={0.5f,0f, 0.25f,0.333f};
        float[] grid134g4 ={0.75f,0f, 0.25f,0.333f};
        float[] grid134g5 ={0f,0.333f, 0.5f,0.34f};
        float[] grid134g6 ={0.5f,0.333f, 0.5f, 0.34f};
        float[] grid134g7 ={0f,0.67f, 0.333f, 0.333f};
        float[] grid134g8 ={0.333f,0.67f, 0.34f, 0.333f};
        float[] grid134g9 ={0.67f,0.67f, 0.333f, 0.333f};

        grid134.add(grid134g1);
        grid134.add(grid134g2);
        grid134.add(grid134g3);
        grid134.add(grid134g4);
        grid134.add(grid134g5);
        grid134.add(grid134g6);
        grid134.add(grid134g7);
        grid134.add(grid134g8);
        grid134.add(grid134g9);
        data.add(grid134);

        // A three-by-three grid with bands of 0.25, 0.5 and 0.25 on both axes. This gives 0.25
        // corner squares, 0.5 by 0.25 edge cells and a 0.5 centre square at 0.25,0.25.
        ArrayList<float[]> grid135= new ArrayList<>();
        float[] grid135g1 ={0f,0f, 0.25f,0.25f};
        float[] grid135g2 ={0.25f,0f, 0.5f,0.25f};
        float[] grid135g3 ={0.75f,0f, 0.25f,0.25f};
        float[] grid135g4 ={0f,0.25f, 0.25f,0.5f};
        float[] grid135g5 ={0.25f,0.25f, 0.5f, 0.5f};
        float[] grid135g6 ={0.75f,0.25f, 0.25f, 0.5f};
        float[] grid135g7 ={0f,0.75f, 0.25f,0.25f};
        float[] grid135g8 ={0.25f,0.75f, 0.5f, 0.25f};
        float[] grid135g9 ={0.75f,0.75f, 0.25f, 0.25f};

        grid135.add(grid135g1);
        grid135.add(grid135g2);
        grid135.add(grid135g3);
        grid135.add(grid135g4);
        grid135.add(grid135g5);
        grid135.add(grid135g6);
        grid135.add(grid135g7);
        grid135.add(grid135g8);
        grid135.add(grid135g9);
        // Last append, at index 135, so data holds 136 layouts when the constructor returns.
        data.add(grid135);

    }

}
