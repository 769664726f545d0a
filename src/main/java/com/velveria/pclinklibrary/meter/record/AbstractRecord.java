/*
 * Holds the list of raw received int arrays for one reading and turns it into comma-separated
 * decimal text, while subclasses add the parsed measurement fields. The constructor stores the
 * caller's list reference as-is, and every string method reads from it. The three rendering
 * methods differ only in which elements of each array they keep and whether values are masked to
 * 0–255.
 */
package com.velveria.pclinklibrary.meter.record;

import java.util.Arrays;
import java.util.List;

public abstract class AbstractRecord {

	private List<int[]> mRawRxCmdList;

	public AbstractRecord(List<int[]> rawRxCmdList) {
		mRawRxCmdList = rawRxCmdList;
	}

	/**
	 * Masks each value with 0xFF, so -1 becomes 255 and 300 becomes 44. If startIndex is not below
	 * the array length, nothing is appended and deleteCharAt(-1) throws.
	 */
	private String convertBytesToStr(int[] intValues, int startIndex) {
		StringBuilder sb = new StringBuilder();
		for (int i = startIndex; i < intValues.length; i++) {
			sb.append(String.valueOf(intValues[i] & 0xFF)).append(",");
		}
		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}
	
	public String convertRawRxCmdToFormatString(int[] rawRxCmd) {
		// Arrays.toString gives "[1, 2, 3]"; removing the brackets and spaces leaves "1,2,3".
		return Arrays.toString(rawRxCmd).replace("[", "").replace("]", "").replaceAll(" ", "");
	}

	final public String convertrawRxCmdListToString() {
		StringBuilder fullStringBuilder = new StringBuilder();
		for (int index = 0; index < mRawRxCmdList.size(); index++) {
			int[] item = mRawRxCmdList.get(index);
			// A comma goes between arrays but not after the last, so {1,2} and {3} give "1,2,3".
			// An empty list gives "".
			if (index != (mRawRxCmdList.size() - 1)) {
				fullStringBuilder.append(convertRawRxCmdToFormatString(item)).append(",");
			} else {
				fullStringBuilder.append(convertRawRxCmdToFormatString(item));
			}
		}
		return fullStringBuilder.toString();
	}

	final public List<int[]> getRawRxCmdList() {
		return mRawRxCmdList;
	}

	final public String trimVelveriaBusHeaderAndTailFromrawRxCmdListAndConvertToString() {
		StringBuilder fullStringBuilder = new StringBuilder("");
		for (final int[] item : mRawRxCmdList) {
			// Eight-element arrays lose two values at each end, so {a,b,1,2,3,4,c,d} contributes
			// "1,2,3,4". Arrays of any other length are kept whole and unmasked. An empty list
			// makes the final substring(0, -1) throw.
			if (item.length == 8) {
				for (int index = 2; index < item.length - 2; index++) {
					fullStringBuilder.append(item[index]).append(",");
				}
			} else {
				for (int index = 0; index < item.length; index++) {
					fullStringBuilder.append(item[index]).append(",");
				}
			}
		}
		return fullStringBuilder.substring(0, fullStringBuilder.length() - 1);
	}

	final public String trimVelveriaBusHeaderAndTailFromrawRxCmdListAndConvertToStringFor1035() {
		StringBuilder fullStringBuilder = new StringBuilder("");
		for (final int[] item : mRawRxCmdList) {
			// commands starting with 81 skip their first two values
			int startIndex = (item[0] == 81) ? 2 : 0;
			// Unlike the previous method, values here are masked to 0–255 and array length does
			// not matter.
			fullStringBuilder.append(convertBytesToStr(item, startIndex)).append(",");
		}
		return fullStringBuilder.substring(0, fullStringBuilder.length() - 1);
	}
}
