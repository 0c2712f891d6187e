#!/usr/bin/env bash
# Stub server: starts StubServer.java in the background on 127.0.0.1, ports 80 and 443.
# Makes target/stub/keystore.p12 (self-signed, the https host names as SANs) and target/stub/truststore.p12
# (password changeit) if missing or made for other names; fails at once if a port is taken; waits until
# both listen; writes the pid to target/stub/server.pid.
# Usage: stubs/server/start.sh     Stop: stubs/server/stop.sh
set -euo pipefail
cd "$(dirname "$0")/../.."
BIND=127.0.0.1
DIR=target/stub
JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
KEYTOOL="${JAVA_HOME:+$JAVA_HOME/bin/}keytool"
mkdir -p "$DIR"
SAN="dns:localhost,dns:static.app.example,dns:static.avatars.example,dns:static.assets.example"
SAN="$SAN,dns:i0.hdslb.com,dns:i1.hdslb.com,dns:i2.hdslb.com"
SAN="$SAN,dns:thumbnail.wxqcloud.qq.com.cn,dns:thumbnail01.wxqcloud.qq.com.cn,dns:zz.obeishi.com"
if [ ! -f "$DIR/keystore.p12" ] || [ ! -f "$DIR/truststore.p12" ] || [ "$(cat "$DIR/san" 2>/dev/null)" != "$SAN" ]; then
  rm -f "$DIR/keystore.p12" "$DIR/truststore.p12" "$DIR/stub.crt"
  echo "$SAN" > "$DIR/san"
  "$KEYTOOL" -genkeypair -keystore "$DIR/keystore.p12" -storetype PKCS12 -storepass changeit -alias stub \
    -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub server" -ext "SAN=$SAN" >/dev/null 2>&1
  "$KEYTOOL" -exportcert -rfc -keystore "$DIR/keystore.p12" -storepass changeit -alias stub -file "$DIR/stub.crt" >/dev/null 2>&1
  "$KEYTOOL" -importcert -noprompt -keystore "$DIR/truststore.p12" -storetype PKCS12 -storepass changeit \
    -alias stub -file "$DIR/stub.crt" >/dev/null 2>&1
fi
listening() { (exec 3<>"/dev/tcp/$BIND/$1") 2>/dev/null; }
for port in 80 443; do
  if listening $port; then echo "stub server: $BIND:$port is already taken" >&2; exit 1; fi
done
"$JAVA" -Djava.awt.headless=true -Dfile.encoding=UTF-8 stubs/server/StubServer.java stubs/server/files "$BIND" \
  "$DIR/keystore.p12" > "$DIR/server.log" 2>&1 &
PID=$!
echo $PID > "$DIR/server.pid"
for _ in $(seq 1 300); do
  if ! kill -0 $PID 2>/dev/null; then
    echo "stub server exited; see $DIR/server.log:" >&2; cat "$DIR/server.log" >&2
    rm -f "$DIR/server.pid"; exit 1
  fi
  if listening 80 && listening 443; then echo "stub server listening on $BIND:80 and :443 (pid $PID)"; exit 0; fi
  sleep 0.2
done
echo "stub server did not start listening" >&2; kill $PID; rm -f "$DIR/server.pid"; exit 1
