// Stand-in for androidx's menu provider.
package menuhost;

public interface MenuProviderEntry {
}
