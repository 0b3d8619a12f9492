/*
 * Stores a name, a number, a rectangle and a next array exactly as passed in.
 */
package com.eltemex.wooseratk;

import lib.ruckygames.CRect;

public class GTOWN_INFO{
	String name;
	int num;
	CRect rect;
	int[] next = new int[10];

	public GTOWN_INFO(String name,int num,CRect rect,int[] next){
		this.name = name;
		this.num = num;
		this.rect = rect;
		this.next = next;
	}
}
