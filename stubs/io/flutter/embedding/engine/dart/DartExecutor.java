// Stand-in for the Flutter engine's DartExecutor: here only the messenger that Dart code is reached through.
package io.flutter.embedding.engine.dart;

/**
 * Here it is a DartMessenger itself, unlike the engine, where DartExecutor holds a DartMessenger
 * and sends through FlutterJNI.
 */
public class DartExecutor extends DartMessenger {}
