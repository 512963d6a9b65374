/*
 * Converts a 1-based running well index into a plate number, row letter and column number using
 * the limits held in WellPlateInfo.
 */
package com.braderen.product_mp.utility;

import com.braderen.product_mp.data.WellID;
import com.braderen.product_mp.data.WellPlateInfo;

public class WellIdConverter {
	public static final String ROW_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private WellPlateInfo info;
	public WellIdConverter( WellPlateInfo info){
		this.info = info;
	}
	public WellID toWellId( int index ){
		
		int colNo,rowNo,plateId;
		// Plate and row are ceiling divisions. With plate limit 96 and column limit 12, index 12
		// gives plate 1, row A, column 12, and index 13 gives plate 1, row B, column 1. Row
		// letters wrap every row-limit rows.
		plateId = (index / info.getPlateIdLimit() );
		rowNo = (index/info.getColNoLimit());
		colNo = index%info.getColNoLimit();
		
		if(index%info.getPlateIdLimit() == 0 )
			plateId--;
		plateId++;
		if(index%info.getColNoLimit() == 0 )
			rowNo--;
		rowNo++;
		int rowPos = rowNo%info.getRowNoLimit();
		if( rowPos == 0)
			rowPos = info.getRowNoLimit();
		String letter = ROW_LETTERS.charAt( rowPos-1) + "";
		
		if( colNo == 0)
			colNo = info.getColNoLimit();
		WellID id = new WellID();
		id.setPlateId(plateId + "");
		id.setRowNo(letter);
		id.setColNo("" + colNo);
		
		return id;
	}
	public String getBlankField() {
		return info.getErrorLabel();
	}
	public static void main(String [] args){
		WellIdConverter converter = new WellIdConverter( new WellPlateInfo(96,12,8,"*") );
		for( int i = 1; i <= 10; ++i ){
			System.out.println( converter.toWellId(i));
		}
	}
}
