// Stand-in for the messaging plug-in's background service: plain, only constructed.
package io.flutter.plugins.firebase.messaging;

public class a_2 {
}
