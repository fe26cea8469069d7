// Stand-in for the Flutter embedding's activity plugin binding.
package plugin;

public interface ActivityBinding {
}
