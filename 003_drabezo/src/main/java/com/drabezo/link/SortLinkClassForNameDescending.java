/*
 * Sorts link DTOs by class forname, descending and ignoring case. It does this by swapping the
 * operands of compareToIgnoreCase, so "Beta" sorts before "alpha". sort orders the given list in
 * place.
 */
package com.drabezo.link;

import com.drabezo.base.DTOBase;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortLinkClassForNameDescending implements Comparator<DTOBase>, Serializable
{
	private static final long serialVersionUID = 1L;

	@Override
	public int compare(DTOBase o1, DTOBase o2)
	{
		LinkDTO l1 = ((LinkDTO) o1).getLink();
		LinkDTO l2 = ((LinkDTO) o2).getLink();
		return l2.getClassForName().compareToIgnoreCase(l1.getClassForName());
	}

	public void sort(List<DTOBase> list)
	{
		Collections.sort(list, new SortLinkClassForNameDescending());
	}
}
