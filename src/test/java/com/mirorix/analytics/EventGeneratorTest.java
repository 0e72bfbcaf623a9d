/*
 * Tests EventGenerator's listener list with proxy listeners that log each call as name, method and
 * arguments into a list. Duplicate or null adds give no extra calls. Removal stops later calls. A
 * listener removing itself during a call leaves the others hearing that event and the later ones.
 */
package com.mirorix.analytics;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventGeneratorTest {

    /**
     * Object's equals and hashCode are answered by identity, so a list lookup matches only this
     * same proxy; every listener method logs a line and returns null.
     */
    private static EventsListener listener(String name, List<String> heard) {
        return (EventsListener) Proxy.newProxyInstance(EventsListener.class.getClassLoader(),
                new Class<?>[] {EventsListener.class},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? (method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy))
                        : heard.add(name + " " + method.getName() + " " + Arrays.toString(args)) ? null : null);
    }

    @Test
    public void eachListenerHearsEachEventOnceUntilItIsRemoved() {
        List<String> heard = new ArrayList<>();
        EventsListener first = listener("first", heard);
        EventsListener second = listener("second", heard);
        EventGenerator.addAnalyticsListener(first);
        EventGenerator.addAnalyticsListener(second);
        // The repeated add of first and the null add must still leave the win event heard once per
        // listener, as the expected list shows.
        EventGenerator.addAnalyticsListener(first);
        EventGenerator.addAnalyticsListener(null);
        EventGenerator.generateWinLevelEvent("3", "classic");
        EventGenerator.removeAnalyticsListener(first);
        EventGenerator.removeAnalyticsListener(null);
        EventGenerator.generateLootAppendEvent("hint", 2);
        EventGenerator.removeAnalyticsListener(second);
        // With both listeners removed, the install event reaches nobody.
        EventGenerator.generateAppInstallEvent();
        assertEquals(Arrays.asList(
                "first onGenerateWinLevelEvent [3, classic]",
                "second onGenerateWinLevelEvent [3, classic]",
                "second onGenerateLootAppendEvent [hint, 2]"), heard);
    }

    @Test
    public void aListenerMayRemoveItselfWhileItHearsAnEvent() {
        List<String> heard = new ArrayList<>();
        EventsListener[] once = new EventsListener[1];
        // An anonymous list subclass makes the listener remove itself from inside its own call,
        // before the line is logged.
        once[0] = listener("once", new ArrayList<String>() {
            @Override
            public boolean add(String line) {
                EventGenerator.removeAnalyticsListener(once[0]);
                return heard.add(line);
            }
        });
        EventsListener other = listener("other", heard);
        EventGenerator.addAnalyticsListener(once[0]);
        EventGenerator.addAnalyticsListener(other);
        // Both listeners hear classic, but zen reaches only other: the removal holds from the next
        // event on and does not skip other during the current one.
        EventGenerator.generateGameOverEvent("classic");
        EventGenerator.generateGameOverEvent("zen");
        EventGenerator.removeAnalyticsListener(other);
        assertEquals(Arrays.asList(
                "once onGenerateGameOverEvent [classic]",
                "other onGenerateGameOverEvent [classic]",
                "other onGenerateGameOverEvent [zen]"), heard);
    }
}
