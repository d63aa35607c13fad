// Member of object app.onboarding.OnboardingLambdas (app/onboarding/OnboardingLambdas.kt) moved here, lines kept, until FeatureCard compiles.
    /** Scrollable page explaining lock screen and background recording. */
    val fullOnboardingPage: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
        ) {
            // Header banner: the tint goes on before the 24 dp padding, so the 30% alpha primary
            // container colour fills the padded area edge to edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f))
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fills the width, so the parent's horizontal centering has no visible effect;
                // TextAlign.Start keeps the lines left-aligned.
                Text(
                    text = "Enable lock screen and background recording to capture your thoughts at any moment.",
                    modifier = Modifier.fillMaxWidth(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // Body block with no background, inset by the same 24 dp as the header so the text
            // edges line up.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(24.dp)
            ) {
                Text(
                    text = "Why enable notifications?",
                    fontWeight = T0.A_2.h,
                    style = MaterialTheme.typography.titleLarge
                )
                // 8 dp between the heading and its explanation, while the gap before the cards
                // below is larger.
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "To record from the lock screen, we need to show a persistent notification. This is an Android requirement.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // 24 dp gap that separates the explanation from the group of feature cards.
                Spacer(Modifier.height(24.dp))
                // spacedBy adds 16 dp only between the cards, not before the first card or after
                // the last.
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Arguments follow FeatureCard's positional order: a value from x0.c_2.q(),
                    // title, description, then a two-colour list with the theme colour at full
                    // strength and at 70% alpha. This card uses primary and the next uses
                    // secondary.
                    FeatureCard(
                        x0.c_2.q(),
                        "Lock Screen Controls",
                        "Quickly start and stop recordings without unlocking.",
                        listOf(
                            MaterialTheme.colorScheme.primary,
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.7f)
                        )
                    )
                    FeatureCard(
                        O4.a_2.H(),
                        "Background Processing",
                        "Continue transcribing even when the app is closed.",
                        listOf(
                            MaterialTheme.colorScheme.secondary,
                            MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f)
                        )
                    )
                }
            }
        }
    }
