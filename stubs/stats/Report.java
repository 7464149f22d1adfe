// Stand-in for an outside library's class, as the app's build renamed it (which library is unclear): a report; the app only passes it along.
package stats;

public class Report {
}
