#!/usr/bin/env bash
# Stub server: stops the server that start.sh started, by its pid file.
cd "$(dirname "$0")/../.."
PIDFILE="target/stub/server.pid"
[ -f "$PIDFILE" ] || { echo "stub server: no $PIDFILE" >&2; exit 0; }
PID="$(cat "$PIDFILE")"
kill "$PID" 2>/dev/null || true
for _ in $(seq 1 50); do kill -0 "$PID" 2>/dev/null || break; sleep 0.1; done
rm -f "$PIDFILE"
