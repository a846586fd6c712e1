/*
 * A raw LinkedHashSet seeded from a collection, keeping first-seen order and dropping duplicates.
 */
package org.pelvitro.util;

import java.util.Collection;
import java.util.LinkedHashSet;

//有序SET,按所给集合的顺序迭代
public class OrderedSet extends LinkedHashSet {

	public OrderedSet(Collection orderedKeys) {
		super(orderedKeys);
	}

}
