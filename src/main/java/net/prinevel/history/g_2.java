/*
 * Models a new-year strategy: either one NewYearRule valid for gregorian years below an exclusive
 * end year, or a sorted list of such single entries. The list constructor sorts entries by end
 * year with b_2, drops an entry that repeats both the end year and rule of the one before it, and
 * rejects one with the same end year but a different rule. f and c walk the list to find the entry
 * whose range holds a year, falling back to the strategy's own rule; d turns the rule from f into
 * a new-year value. g and the static e share one binary layout: an entry count, then a rule name
 * and end year per entry, or for count zero the single rule and end year.
 */
package net.prinevel.history;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Neujahrsstrategie. </p>
 *
 *
 */
public final class g_2 {

    //~ Statische Felder/Initialisierungen --------------------------------

    static final g_2 d = new g_2(NewYearRule.BEGIN_OF_JANUARY, Integer.MAX_VALUE);

    /**
     * Shared comparator that sorts entries by ascending end year.
     */
    private static final Comparator<g_2> e = new b_2();

    //~ Instanzvariablen --------------------------------------------------

    private final List<g_2> a;

    /**
     * Rule used when this is a single entry, or, for the list form, for years at or past the last
     * entry's end.
     */
    private final NewYearRule b;

    /**
     * Exclusive end year; Integer.MAX_VALUE means unbounded, and toString then omits it.
     */
    private final int c;

    //~ Konstruktoren -----------------------------------------------------

    g_2(NewYearRule fallbackRule, int endYear) {
        super();

        this.a = Collections.emptyList();
        this.b = fallbackRule;
        this.c = endYear;

    }

    g_2(List<g_2> entries) {
        super();

        // Sorts the caller's list in place and later wraps that same list, so the caller must not
        // change it afterwards.
        Collections.sort(entries, e);

        g_2 previous = null;

        for (Iterator<g_2> iterator = entries.iterator(); iterator.hasNext(); ) {
            g_2 next = iterator.next();
            // Example with rules X and Y: input (Y->1600, X->1582, X->1582) sorts to X->1582,
            // X->1582, Y->1600; the second X->1582 is removed, but if it were Y->1582 the
            // constructor would throw.
            if ((previous == null) || (next.c != previous.c)) {
                previous = next;
            } else if (next.b == previous.b) {
                iterator.remove();
            } else {
                throw new IllegalArgumentException("Multiple strategies with overlapping validity range: " + entries);
            }
        }

        this.a = Collections.unmodifiableList(entries);
        // The list form falls back to BEGIN_OF_JANUARY with an unbounded end.
        this.b = NewYearRule.BEGIN_OF_JANUARY;
        this.c = Integer.MAX_VALUE;

    }

    //~ Statische Methoden ------------------------------------------------

    static g_2 e(DataInput in) throws IOException {

        int count = in.readInt();

        if (count == 0) {
            NewYearRule fallbackRule = NewYearRule.valueOf(in.readUTF());
            int endYear = in.readInt();
            // Reading the default pair returns the shared instance d instead of a new object.
            if ((endYear == Integer.MAX_VALUE) && (fallbackRule == NewYearRule.BEGIN_OF_JANUARY)) {
                return d;
            } else {
                return new g_2(fallbackRule, endYear);
            }
        } else {
            List<g_2> list = new ArrayList<g_2>(count);
            g_2 entry;
            // Each entry is read as a single strategy; the list constructor then sorts and checks
            // them, so clashing end years in the stream raise IllegalArgumentException, as does an
            // unknown rule name from valueOf.
            for (int i = 0; i < count; i++) {
                NewYearRule fallbackRule = NewYearRule.valueOf(in.readUTF());
                int endYear = in.readInt();
                entry = new g_2(fallbackRule, endYear);
                list.add(entry);
            }
            return new g_2(list);
        }

    }

    //~ Methoden ----------------------------------------------------------

    /**
     * <p>Kombiniert diese Strategie mit der angegebenen Strategie und gibt diese neue Strategie zurück. </p>
     *
     * @return  new combined strategy
     */
    public g_2 b(g_2 strategy) {

        // Uses this strategy's entries, or the strategy itself if it is single, plus the other's;
        // for example, X->1600 combined with [Y->1500, Z->1700] gives [Y->1500, X->1600, Z->1700].
        List<g_2> entries = new ArrayList<g_2>();

        entries.addAll(this.a);

        if (entries.isEmpty()) {
            entries.add(this);
        }

        if (strategy.a.isEmpty()) {
            entries.add(strategy);
        } else {
            entries.addAll(strategy.a);
        }

        return new g_2(entries);

    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (obj instanceof g_2) {
            g_2 that = (g_2) obj;
            return (
                this.a.equals(that.a)
                    && (this.b == that.b)
                    && (this.c == that.c));
        } else {
            return false;
        }

    }

    @Override
    public int hashCode() {

        return ((this.a.hashCode() * 17) + (this.b.hashCode() * 37) + this.c);

    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        // The single form prints "[RULE]" or "[RULE->end]"; the list form prints each entry, such
        // as "[X->1582,Y->1600]", and never its own fallback.
        if (this.a.isEmpty()) {
            sb.append('[');
            sb.append(this.b);
            if (this.c != Integer.MAX_VALUE) {
                sb.append("->");
                sb.append(this.c);
            }
        } else {
            boolean first = true;
            for (g_2 entry : this.a) {
                if (first) {
                    sb.append('[');
                    first = false;
                } else {
                    sb.append(',');
                }
                sb.append(entry.b);
                sb.append("->");
                sb.append(entry.c);
            }
        }

        sb.append(']');

        return sb.toString();

    }

    int c(e_2 inception) {

        // Gets a gregorian year from the argument with annoDomini, then hands this strategy and
        // the argument to the matched rule's displayedYear.
        int gregorian = inception.c().annoDomini(inception.e());

        int previousEnd = Integer.MIN_VALUE;

        for (int i = 0, n = this.a.size(); i < n; i++) {
            g_2 entry = this.a.get(i);
            // Ranges are [previousEnd, end), with the first one starting at Integer.MIN_VALUE; for
            // [X->1582, Y->1600], 1581 gives X, 1582 gives Y, and 1600 gives the fallback.
            if ((gregorian >= previousEnd) && (gregorian < entry.c)) {
                return entry.b.displayedYear(this, inception);
            }
            previousEnd = entry.c;
        }

        return this.b.displayedYear(this, inception);

    }

    e_2 d(HistoricEra era, int yearOfEra) {

        NewYearRule rule = f(era, yearOfEra);

        return rule.newYear(era, yearOfEra);

    }

    NewYearRule f(HistoricEra era, int yearOfEra) {

        int gregorian = era.annoDomini(yearOfEra);

        int previousEnd = Integer.MIN_VALUE;
        NewYearRule previousRule = null;

        for (int i = 0, n = this.a.size(); i < n; i++) {
            g_2 entry = this.a.get(i);
            if ((gregorian >= previousEnd) && (gregorian < entry.c)) {
                return entry.b;
            }
            previousEnd = entry.c;
            previousRule = entry.b;
        }

        // After the loop, previousEnd is the last entry's end; a Byzantine year exactly on that
        // boundary keeps a BEGIN_OF_SEPTEMBER last rule instead of the fallback.
        if ((gregorian == previousEnd) && (era == HistoricEra.BYZANTINE) && (previousRule == NewYearRule.BEGIN_OF_SEPTEMBER)) {
            return previousRule;
        }

        return this.b;

    }

    void g(DataOutput out) throws IOException {

        int count = this.a.size();

        // The list form writes its entries in sorted order without its own fallback; e restores
        // that fallback through the list constructor.
        out.writeInt(count);

        if (count == 0) {
            out.writeUTF(this.b.name());
            out.writeInt(this.c);
        } else {
            for (int i = 0; i < count; i++) {
                g_2 entry = this.a.get(i);
                out.writeUTF(entry.b.name());
                out.writeInt(entry.c);
            }
        }

    }

    //~ Innere Klassen ----------------------------------------------------

    // Comparator für Neujahrs-Entries (nur für interne Zwecke).
    public static class b_2 implements Comparator<g_2> {

        //~ Konstruktoren -------------------------------------------------

        private b_2() {
        }

        //~ Methoden ------------------------------------------------------

        @Override
        public int compare(g_2 o1, g_2 o2) {

            // Compares end years only, so entries with equal ends tie and end up next to each
            // other after sorting, which is what lets the list constructor find duplicates.
            if (o1.c < o2.c) {
                return -1;
            } else if (o1.c > o2.c) {
                return 1;
            } else {
                return 0;
            }

        }

    }

}
