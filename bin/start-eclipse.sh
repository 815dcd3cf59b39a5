#!/usr/bin/env bash
# Builds the plug-in, assembles an Eclipse 4.32 IDE workbench from Maven Central bundles under
# target/eclipse (bin/eclipse-host.xml) and starts it on $DISPLAY with the plug-in installed as the
# unpacked folder target/classes.
# Usage: bin/start-eclipse.sh [workspace [more Eclipse arguments, e.g. -console 5555]]
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
host=$top/target/eclipse; plugins=$host/plugins
ws=${1:-$(mktemp -d /tmp/lax-workspace.XXXXXX)}; shift || true
case $(uname -m) in aarch64|arm64) arch=aarch64 ;; *) arch=x86_64 ;; esac

cd "$top" && mvn -B -q -DskipTests package
if [ ! -f "$host/configuration/config.ini" ] || [ bin/eclipse-host.xml -nt "$host/configuration/config.ini" ]; then
	rm -rf "$host" && mkdir -p "$host/configuration"
	mvn -B -q -f bin/eclipse-host.xml -Darch=$arch dependency:copy-dependencies -DoutputDirectory="$plugins"
	mvn -B -q dependency:copy -Dartifact=biz.aQute.bnd:biz.aQute.bnd:6.4.0 -DoutputDirectory="$host"
	rm "$plugins"/batik-shared-resources-*.jar "$plugins"/animal-sniffer-annotations-*.jar
	# jars without OSGi headers (and commons-jxpath, whose headers need javax.servlet): wrap with bnd
	while read -r jar bsn v; do
		printf 'Export-Package: *;version=%s\nImport-Package: *;resolution:=optional\n' "$v" > "$host/wrap.bnd"
		java -jar "$host/biz.aQute.bnd-6.4.0.jar" wrap -b "$bsn" -v "$v" -p "$host/wrap.bnd" \
			-o "$host/$bsn.jar" "$plugins/$jar.jar" && rm "$plugins/$jar.jar" && mv "$host/$bsn.jar" "$plugins/"
	done <<-LIST
	batik-css-1.17 org.apache.batik.css 1.17
	batik-util-1.17 org.apache.batik.util 1.17
	batik-constants-1.17 org.apache.batik.constants 1.17
	batik-i18n-1.17 org.apache.batik.i18n 1.17
	xmlgraphics-commons-2.9 org.apache.xmlgraphics 2.9
	xml-apis-ext-1.3.04 org.w3c.css.sac 1.3
	commons-logging-1.0.4 org.apache.commons.logging 1.0.4
	commons-jxpath-1.3 org.apache.commons.jxpath 1.3
	LIST
	bundles=
	for jar in "$plugins"/*.jar; do
		case $(basename "$jar") in
		org.eclipse.osgi-[0-9]*) continue ;;
		org.apache.felix.scr-*|org.eclipse.equinox.common-*|org.eclipse.equinox.event-*) start=@2:start ;;
		org.eclipse.core.runtime-*) start=@4:start ;;
		*) start= ;;
		esac
		unzip -p "$jar" META-INF/MANIFEST.MF | grep -q '^Fragment-Host' && start=
		bundles="$bundles,reference\\:file\\:$jar$start"
	done
	cat > "$host/configuration/config.ini" <<-INI
	osgi.bundles=${bundles#,},reference\\:file\\:$top/target/classes/
	osgi.bundles.defaultStartLevel=4
	eclipse.application=org.eclipse.ui.ide.workbench
	osgi.configuration.cascaded=false
	eclipse.consoleLog=true
	INI
fi
exec java -jar "$plugins"/org.eclipse.osgi-3.20.0.jar -configuration "$host/configuration" -data "$ws" -clean -consoleLog "$@"
