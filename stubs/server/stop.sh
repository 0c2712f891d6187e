#!/usr/bin/env bash
# Stub server: stops the server that start.sh started on <bind-address> (default 127.0.0.1), by its pid file.
cd "$(dirname "$0")/../.."
PIDFILE="target/stub/server-${1:-127.0.0.1}.pid"
[ -f "$PIDFILE" ] || { echo "stub server: no $PIDFILE" >&2; exit 0; }
PID="$(cat "$PIDFILE")"
kill "$PID" 2>/dev/null || true
for _ in $(seq 1 50); do kill -0 "$PID" 2>/dev/null || break; sleep 0.1; done
rm -f "$PIDFILE"
