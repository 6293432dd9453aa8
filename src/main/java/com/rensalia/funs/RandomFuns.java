package com.rensalia.funs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomFuns {

	/** count distinct random ints in [0, size); count is capped at size. */
	public List<Integer> getRamdomNotDupcati(int count, int size) {
		List<Integer> all = new ArrayList<Integer>();
		for (int i = 0; i < size; i++)
			all.add(i);
		Collections.shuffle(all);
		return new ArrayList<Integer>(all.subList(0, Math.max(0, Math.min(count, size))));
	}
}
