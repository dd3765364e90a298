#!/bin/sh
# Starts the workbench with this plug-in from the Equinox install that `mvn package` assembles in
# bundle/target/eclipse: writes its config.ini (every jar in plugins/, whatever the machine's SWT
# fragment) and runs the Equinox launcher. Arguments go to the application: application URLs or
# paths, and -browser URL.
cd "$(dirname "$0")" || exit 1
dir=$PWD/bundle/target/eclipse
bundles=$(cd "$dir/plugins" && ls *.jar | grep -v -x -e org.eclipse.osgi.jar -e org.eclipse.equinox.launcher.jar |
  sed -e 's/^\(org.eclipse.equinox.common\|org.apache.felix.scr\|org.eclipse.equinox.event\)\.jar$/&@2:start/' \
      -e 's/^org.eclipse.core.runtime\.jar$/&@start/' | paste -s -d, -)
mkdir -p "$dir/configuration"
cat > "$dir/configuration/config.ini" <<INI
osgi.framework=file:plugins/org.eclipse.osgi.jar
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
eclipse.application=com.ibm.rcp.ui.application
INI
exec java -jar "$dir/plugins/org.eclipse.equinox.launcher.jar" -install "$dir" -configuration "$dir/configuration" \
  -data "$dir/workspace" -consoleLog -clearPersistedState "$@"
