#!/bin/sh
# Makes the stub server's CA (a test CA for this machine only: its key is public, in this folder) and
# writes its certificate into the app's raw certificate resources, under the names and in the
# formats they have (.der: DER; .cer/.crt: PEM), so that the app trusts the stub server.
# The server makes its own TLS certificate for localhost (and the host names of ../hosts) at each
# start, signed by this CA. Valid from 2020 to 2049, so a machine's clock never falls outside.
# Run from anywhere: stubs/server/ca/make-ca.sh (needs openssl).
set -eu
HERE=$(cd "$(dirname "$0")" && pwd)
RAW="$HERE/../../../src/main/res/raw"
T=$(mktemp -d)
trap 'rm -rf "$T"' EXIT
touch "$T/index.txt"
cat > "$T/ca.cnf" <<CNF
[ca]
default_ca = stub
[stub]
database = $T/index.txt
new_certs_dir = $T
serial = $T/serial
default_md = sha256
policy = any
x509_extensions = ext
[any]
organizationName = supplied
commonName = supplied
[ext]
basicConstraints = critical,CA:TRUE
keyUsage = critical,keyCertSign,cRLSign
subjectKeyIdentifier = hash
CNF
echo 01 > "$T/serial"
openssl genpkey -algorithm RSA -pkeyopt rsa_keygen_bits:2048 -out "$HERE/stub-ca.key.pem" 2>/dev/null
openssl req -new -key "$HERE/stub-ca.key.pem" -subj "/O=Security stub server/CN=Stub CA for localhost (test only)" \
  -out "$T/ca.csr"
openssl ca -batch -selfsign -config "$T/ca.cnf" -keyfile "$HERE/stub-ca.key.pem" -in "$T/ca.csr" \
  -startdate 20200101000000Z -enddate 20491231235959Z -notext -out "$HERE/stub-ca.pem" 2>/dev/null
for f in central_bank.der central_bank2.der esia_root.der gost_bio_rt_ru_root.der middle_ca_dev.der \
         middle_ca_dev_only_prodlog.der mitmproxy_ca.der root_ca.der russian_trusted_root_ca_gost_2025.der \
         russian_trusted_sub_ca_gost_2025.der; do
  openssl x509 -in "$HERE/stub-ca.pem" -outform DER -out "$RAW/$f"
done
for f in root_ca_only_prodlog.cer root_ca_soon_expire.cer middle_ca_dev_soon_expire.crt; do
  openssl x509 -in "$HERE/stub-ca.pem" -out "$RAW/$f"
done
