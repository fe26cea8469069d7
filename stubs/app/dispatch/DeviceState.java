// Stand-in for the data transport's scheduler; the dispatcher overrides none of its methods.
package app.dispatch;

public interface DeviceState {
}
