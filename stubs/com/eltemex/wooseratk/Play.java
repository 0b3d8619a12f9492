// The game's start on the stand-in device: mvn -q test -Dtest=Play -Dplay="tap 32,458; back".
// Surefire's default includes skip it, so it runs only when named.
package com.eltemex.wooseratk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws InterruptedException {
		List<String> steps = new ArrayList<>();
		for (String s : System.getProperty("play", "").split(";")) {
			if (!s.isBlank()) steps.add(s.trim());
		}
		boolean debug = !steps.isEmpty() && steps.get(0).equals("debug");
		if (debug) steps.remove(0);
		Device device = new Device(debug);
		System.out.println(device.status(debug ? "start (debug)" : "start"));
		device.started().forEach(System.out::println);
		for (String step : steps) {
			device.step(step).forEach(System.out::println);
		}
	}
}
