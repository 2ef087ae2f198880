#!/bin/sh
# Builds the native stand-ins (see the header of each .c file) into the directory given as the only
# argument: libenv_checker.so and libcrypto-ssl-connection-bridge.so (the latter links Debian's
# OpenSSL: apt-get install -y libssl-dev).
set -eu
OUT=${1:?usage: build.sh OUTPUT_DIR}
HERE=$(cd "$(dirname "$0")" && pwd)
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
CFLAGS="-shared -fPIC -O2 -Wall -I$JAVA_HOME/include -I$JAVA_HOME/include/linux"
mkdir -p "$OUT"
gcc $CFLAGS -o "$OUT/libenv_checker.so" "$HERE/env_checker.c"
gcc $CFLAGS -o "$OUT/libcrypto-ssl-connection-bridge.so" "$HERE/crypto_ssl_connection_bridge.c" -lssl -lcrypto
