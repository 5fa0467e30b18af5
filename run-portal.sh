#!/usr/bin/env bash
# Builds portal.war and runs it in Tomcat 11, taken from Maven Central, on port $PORT (8080 unless set).
# The warm-up's settings are system properties, given through JAVA_OPTS:
#   -Dwelvelix.product.developing=true      developer mode: no warm-up
#   -Dwelvelix.portal.warmup.enabled=false  no warm-up
#   -Dwelvelix.portal.warmup.uri=URI        the URI requested, in place of the login page found from the connectors
set -euo pipefail
cd "$(dirname "$0")"
PORT="${PORT:-8080}"
TOMCAT_VERSION=11.0.24
CATALINA_HOME="$PWD/target/apache-tomcat-$TOMCAT_VERSION"
mvn -B -q package -DskipTests
mvn -B -q dependency:copy -Dartifact=org.apache.tomcat:tomcat:$TOMCAT_VERSION:zip -DoutputDirectory=target
rm -rf "$CATALINA_HOME"
(cd target && jar xf tomcat-$TOMCAT_VERSION.zip)
sed -i "s/port=\"8080\"/port=\"$PORT\"/" "$CATALINA_HOME/conf/server.xml"
cp target/portal.war "$CATALINA_HOME/webapps/"
export CATALINA_HOME
exec sh "$CATALINA_HOME/bin/catalina.sh" run
