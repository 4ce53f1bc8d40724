/*
 * Orders link DTOs by ascending link group sequence. A helper sorts a list in place using a new
 * instance of this comparator.
 */
package com.drabezo.comparator;

import com.drabezo.base.DTOBase;
import com.drabezo.link.LinkDTO;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LinkSequenceComparator implements Comparator<Object>, Serializable {

	private static final long serialVersionUID = 1L;

	public int compare(Object obj1, Object obj2) {
				
		// Both arguments are cast to LinkDTO, so every element of a sorted list must be one.
		double seq1 = ((LinkDTO) obj1).getLinkGroupSequence();
		double seq2 = ((LinkDTO) obj2).getLinkGroupSequence();
		
		if (seq1 < seq2) return -1;
		if (seq1 > seq2) return 1;
		return 0;
	    
	}
	
	public void getSortedLink(List<DTOBase> userLinkList) {
		Collections.sort(userLinkList, new LinkSequenceComparator());
    }
	
}
