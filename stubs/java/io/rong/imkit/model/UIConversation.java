// Stand-in for RongCloud IMKit's UIConversation: a conversation row as the list providers see it
// (the app only passes it on to the provider base).
package io.rong.imkit.model;

public class UIConversation {
}
