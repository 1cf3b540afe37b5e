/*
 * Sorts SortModel entries by their letters string, with "@" placed before every other value and
 * "#" after every other value.
 */
package com.fenronia.csjt.widget.contactRecyclerView;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {



	public int compare(SortModel o1, SortModel o2) {
		if (o1.getLetters().equals(o2.getLetters())) {
			return 0;
		}
		// The special cases come before the plain string comparison, so "@" and "#" don't sort by
		// their character codes.
		if (o1.getLetters().equals("@")
				|| o2.getLetters().equals("#")) {
			return -1;
		} else if (o1.getLetters().equals("#")
				|| o2.getLetters().equals("@")) {
			return 1;
		} else {
			return o1.getLetters().compareTo(o2.getLetters());
		}
	}

}
