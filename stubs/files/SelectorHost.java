// Stand-in for the file selector plugin's activity-backed selector; the adapter overrides none of its methods.
package files;

public interface SelectorHost {
}
