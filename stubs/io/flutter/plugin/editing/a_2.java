// Stand-in for a Flutter text input callback; the adapter overrides none of its methods.
package io.flutter.plugin.editing;

public interface a_2 {
}
