#!/usr/bin/env bash
# Starts the S3 stand-in (the served org.gaul:s3proxy) on 127.0.0.1:18080, in the background, and
# waits until it answers. The app reaches it through the system property s3.endpoint (see pom.xml).
set -eu
here=$(cd "$(dirname "$0")" && pwd)
jar_dir=$here/../../target/s3proxy
jar=$jar_dir/s3proxy-2.1.0-jar-with-dependencies.jar
if ! (exec 3<>/dev/tcp/127.0.0.1/18080) 2>/dev/null; then
  [ -f "$jar" ] || mvn -q -B dependency:copy -Dartifact=org.gaul:s3proxy:2.1.0:jar:jar-with-dependencies -DoutputDirectory="$jar_dir"
  java -jar "$jar" --properties "$here/s3proxy.properties" > "$jar_dir/s3proxy.log" 2>&1 &
  pid=$!
  for _ in $(seq 60); do
    (exec 3<>/dev/tcp/127.0.0.1/18080) 2>/dev/null && exit 0
    kill -0 $pid 2>/dev/null || { cat "$jar_dir/s3proxy.log"; exit 1; }
    sleep 0.5
  done
  echo "s3proxy did not start" >&2
  exit 1
fi
